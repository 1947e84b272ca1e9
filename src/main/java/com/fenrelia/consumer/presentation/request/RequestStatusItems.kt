/*
 * Stateless building blocks for request progress and summary layouts. One group makes up a
 * progress row: step icons, the lines between steps, and step labels. The other group holds
 * label-over-value lines and icon-with-text items. Each piece takes its colours, text and
 * modifiers from the caller, which arranges them, and the icons are decorative with no content
 * description.
 */
package com.fenrelia.consumer.presentation.request

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.fenrelia.consumer.presentation.ui.theme.spaceTiny

/**
 * One step of the request progress row: the step's icon tinted with its state colour.
 */
@Composable
fun StatusItem(@DrawableRes icon: Int, color: Color, modifier: Modifier) {
    // The 24 dp size is chained after the caller's modifier, so a size the caller already set
    // takes precedence.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = color
    )
}

/**
 * The line between two progress steps; its width comes from the caller's modifier.
 */
@Composable
fun ConnectingLine(modifier: Modifier, color: Color) {
    // Height is fixed at 2 dp and the colour fills it. The caller must give a width, such as a
    // weight in a Row, or the empty box is zero wide.
    Box(
        modifier = modifier
            .height(2.dp)
            .background(color)
    )
}

/**
 * Name of a progress step, under the row of steps.
 */
@Composable
fun StatusLabel(text: String, alignment: Alignment.Horizontal) {
    // The Column only carries the alignment; the label is light bodySmall.
    Column(horizontalAlignment = alignment) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
        )
    }
}

/**
 * One line of the request summary: a light label over its value.
 */
@Composable
fun UserSummary(label: String, value: String) {
    // Lines are spaced from one another by the tiny bottom padding only.
    Column(
        modifier = Modifier.padding(bottom = spaceTiny),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
        )
        Text(
            text = value,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
        )
    }
}

/**
 * A small icon with its text, side by side when rowStyle is true, else the text under the icon.
 */
@Composable
fun InfoItem(text: String, icon: Painter, rowStyle: Boolean) {
    // Icons are 16 dp in both layouts, and the text is offset by spaceTiny: from the start in the
    // row layout, from the top in the column layout.
    if (rowStyle) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(16.dp))
            Text(
                text = text,
                modifier = Modifier.padding(start = spaceTiny),
                style = MaterialTheme.typography.bodySmall
            )
        }
    } else {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painter = icon, contentDescription = null, modifier = Modifier.size(16.dp))
            Text(
                text = text,
                modifier = Modifier.padding(top = spaceTiny),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}
