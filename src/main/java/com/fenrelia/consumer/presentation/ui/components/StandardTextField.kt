/*
 * Wraps OutlinedTextField with a length cap enforced in its change callback, so callers only ever
 * receive accepted values.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.KeyboardType

/**
 * A single-line outlined text field with a leading icon; input longer than maxLength is dropped.
 */
@Composable
fun StandardTextField(
    value: String,
    label: String,
    leadingIcon: Painter,
    maxLength: Int,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit
) {
    OutlinedTextField(
        value = value,
        onValueChange = {
            if (it.length <= maxLength) {
                onValueChange(it)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label) },
        leadingIcon = { Icon(painter = leadingIcon, contentDescription = label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    )
}
