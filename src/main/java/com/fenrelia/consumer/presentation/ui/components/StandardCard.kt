/*
 * Wraps caller content in a Material 3 card with the theme's large shape and a chosen background
 * color, inside a padded inner column.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.trueWhite

/**
 * Marking the function experimental passes the Material 3 opt-in requirement on to its callers.
 */
@ExperimentalMaterial3Api
@Composable
fun StandardCard(
    modifier: Modifier = Modifier,
    padding: Dp = spaceMedium,
    containerColor: Color = trueWhite,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier sizes the card itself, while padding applies inside it, so the
    // background also fills the margin; SpaceBetween spreads children only when the column has
    // spare height.
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        content = {
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    )
}
