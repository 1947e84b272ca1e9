/*
 * Shows text cut to a line limit and, when the layout reports clipped content, lays a fading "Show
 * More" label over the bottom-right corner. Clicking the label flips the expanded flag, which
 * lifts the line cap. The text layout callback feeds two state values back into composition: the
 * overflow flag decides whether the overlay appears, and the measured last-line height sets the
 * fade's height.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    maxLines: Int,
    style: TextStyle = LocalTextStyle.current,
) {
    // Only the label's click flips this; while true the line cap becomes Int.MAX_VALUE.
    var expanded by remember { mutableStateOf(false) }
    // Both values start empty and are rewritten by every text layout, so no overlay draws before
    // the first layout pass.
    var hasOverflow by remember { mutableStateOf(false) }
    var lastLineHeightPx by remember { mutableStateOf(0f) }
    Box(
        modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The last line's height is the bottom minus the top of line lineCount - 1, e.g. top 40px
        // and bottom 60px give 20px.
        Text(
            text,
            maxLines = if (expanded) Int.MAX_VALUE else maxLines,
            onTextLayout = {
                hasOverflow = it.hasVisualOverflow
                lastLineHeightPx = it.getLineBottom(it.lineCount - 1) - it.getLineTop(it.lineCount - 1)
            },
            style = style,
        )
        if (hasOverflow) {
            // Overlays the last line with a fade and a "Show More" toggle
            Row(Modifier.align(Alignment.BottomEnd), Arrangement.Start, Alignment.Bottom) {
                // An explicit line height in the style wins; otherwise the measured pixel height
                // is converted to dp with the current density.
                val lineHeight = with(LocalDensity.current) {
                    if (style.lineHeight.isSpecified) style.lineHeight.toDp() else lastLineHeightPx.toDp()
                }
                // A 48dp strip shades from transparent to white so the clipped text fades out
                // before the label.
                Spacer(
                    Modifier
                        .width(48.dp)
                        .height(lineHeight)
                        .background(
                            brush = Brush.horizontalGradient(listOf(Color.Transparent, Color.White))
                        )
                )
                // A null indication in clickable means a tap shows no ripple.
                val source = remember { MutableInteractionSource() }
                // The white background hides the clipped text beneath the label.
                Text(
                    "Show More",
                    Modifier
                        .background(Color.White)
                        .padding(start = spaceTiny)
                        .clickable(source, null) { expanded = !expanded },
                    color = seed,
                    style = style,
                )
            }
        }
    }
}
