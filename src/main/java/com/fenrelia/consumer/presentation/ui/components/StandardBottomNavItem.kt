/*
 * Draws one bottom-navigation entry inside a Row, with an animated switch between a selected and
 * an unselected icon and a text label under it. The caller owns the selection state and the click
 * handling. The only state kept here is an animated float that follows `selected`.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.fenrelia.consumer.presentation.ui.theme.mediumGrey
import com.fenrelia.consumer.presentation.ui.theme.trueWhite
import com.fenrelia.consumer.util.NoRippleInteractionSource

/**
 * Must be called inside a Row scope, such as a NavigationBar's content, because NavigationBarItem
 * is itself a RowScope extension.
 */
@ExperimentalMaterial3Api
@Composable
fun RowScope.StandardBottomNavItem(
    modifier: Modifier = Modifier,
    label: String? = "",
    unselectedPainter: Painter,
    selectedPainter: Painter,
    selected: Boolean = false,
    alertCount: Int? = null,
    selectedColor: Color = MaterialTheme.colorScheme.secondary,
    unselectedColor: Color = mediumGrey,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {

    // A null count passes this check, while a count such as -1 throws IllegalArgumentException
    // during composition.
    require(alertCount?.let { it >= 0 } ?: true) { "Alert count can't be negative" }

    // Animates from 0 to 1 over 300 ms when the item becomes selected and back to 0 when it is
    // deselected, starting from its current value if the selection flips mid-animation.
    val lineLength: Float by animateFloatAsState(
        targetValue = if (selected) 1f else 0f,
        animationSpec = tween(durationMillis = 300, delayMillis = 0),
        label = "animate_line_length",
    )

    // When the item is selected, its indicator pill is drawn in trueWhite instead of the theme
    // default.
    val colors = NavigationBarItemDefaults.colors(
        selectedIconColor = selectedColor,
        indicatorColor = trueWhite,
        unselectedIconColor = unselectedColor,
    )

    val interactionSource = NoRippleInteractionSource()

    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = {

            AnimatedContent(
                targetState = selected,
                label = "",
            ) { targetSelected ->
                if (targetSelected) {
                    // An unspecified tint draws the painter in its own colours instead of the
                    // item's content colour.
                    Icon(
                        painter = selectedPainter,
                        contentDescription = label,
                        tint = Color.Unspecified,
                    )
                } else {
                    // Shown while deselected, and AnimatedContent cross-fades between this icon
                    // and the selected one whenever `selected` changes.
                    Icon(
                        painter = unselectedPainter,
                        contentDescription = label,
                        tint = Color.Unspecified,
                    )
                }
            }


        },
        modifier = modifier,
        enabled = enabled,
        label = {
            Text(text = label.toString())
        },
        colors = colors,
        interactionSource = interactionSource
    )
}
