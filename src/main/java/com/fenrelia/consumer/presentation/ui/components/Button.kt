/*
 * Draws a Material3 button styled as an outline, with a white-like fill, a 1dp border and a
 * light-weight title in the seed colour. The enabled flag sets both the border colour and whether
 * a title or a progress indicator appears.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_onPrimary
import com.fenrelia.consumer.presentation.ui.theme.seed

/**
 * onClick defaults to a no-op, so the button can be shown without a handler.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String,
    onClick: () -> Unit = {},
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = md_theme_light_onPrimary),
        border = BorderStroke(1.dp, color = if (enabled) seed else md_theme_light_background)
    ) {
        // A disabled button stands for a pending action and shows a spinner instead of the title
        if (enabled) Text(
            text = title,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = seed,
                fontWeight = FontWeight.Light
            )
        ) else CircularProgressIndicator()
    }
}
