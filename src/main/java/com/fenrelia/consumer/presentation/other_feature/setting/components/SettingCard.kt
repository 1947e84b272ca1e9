/*
 * Settings row that lays out an icon, a label, flexible space and an optional trailing slot on one
 * horizontal line. The weighted spacer pushes the trailing content to the row's end. Click
 * handling is attached only when onClick is non-null, so rows without a handler give no touch
 * feedback.
 */
package com.fenrelia.consumer.presentation.other_feature.setting.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall

/**
 * One row of the settings list: an icon, a label and optional content at the end. The row takes
 * taps only when [onClick] is given.
 */
@Composable
fun SettingCard(
    icon: Painter,
    label: String,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(vertical = spaceSmall),
        horizontalArrangement = Arrangement.spacedBy(spaceMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label beside it already names the row.
        Icon(
            painter = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = label,
            style = MaterialTheme.typography.bodyLarge
        )
        // weight(1f) claims all leftover width, so the trailing content always sits flush at the
        // end.
        Spacer(modifier = Modifier.weight(1f))
        trailing?.invoke()
    }
}
