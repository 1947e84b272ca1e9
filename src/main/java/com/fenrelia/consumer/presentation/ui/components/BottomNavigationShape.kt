/*
 * Builds a Compose outline for a bottom bar with rounded top corners and a downward circular notch
 * centred on its top edge. The notch is three arcs of radius curve, each touching the next. The
 * path runs clockwise from the top-left corner and closes along straight sides and a straight
 * bottom edge.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.fenrelia.consumer.util.toPx

/**
 * cornerRadius is in pixels and is used directly as a path coordinate for both top corners.
 */
class BottomNavigationShape(
    private val cornerRadius: Float
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val curve = 40.dp.toPx()
        // With edgeHeight = √3·curve, each entry arc's centre is 2·curve from the notch centre
        // (w/2, 0), so the circles touch; e.g. curve 100px puts the left centre at (w/2−173, 100),
        // 200px away.
        val edgeHeight = Math.sqrt(3.0).toFloat() * curve
        // Left edge of the bounding box of the arc leading into the centre notch
        val entryArcLeft = size.width / 2f - edgeHeight - curve
        val cornerSize = cornerRadius * 2
        val path = Path().apply {
            reset()
            reset()
            moveTo(0f, cornerRadius)
            arcTo(
                Rect(0f, 0f, cornerSize, cornerSize),
                -180f,
                90f,
                false
            )
            lineTo(size.width / 2 - edgeHeight, 0f)
            // Sweeping from −90° to −30° ends at (w/2 − 0.866·curve, curve/2), the same point
            // where the notch arc starts at 150°.
            arcTo(
                Rect(entryArcLeft, 0f, entryArcLeft + 2 * curve, 2 * curve),
                -90f,
                60f,
                false
            )
            // The negative sweep passes through 90°, the lowest point (w/2, curve), so the notch
            // bends down into the bar.
            arcTo(
                Rect(size.width / 2 - curve, -curve, size.width / 2 + curve, curve),
                150f,
                -120f,
                false
            )
            arcTo(
                Rect(size.width - entryArcLeft - 2*curve, 0f, size.width - entryArcLeft, 2* curve),
                -150f,
                60f,
                false
            )
            lineTo(size.width - cornerRadius, 0f)
            arcTo(
                Rect(size.width - cornerSize, 0f, size.width, cornerSize),
                -90f,
                90f,
                false
            )
            // The right-corner arc ends at (width, cornerRadius), so this line draws the right
            // side down to the bottom.
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            lineTo(0f, cornerRadius)
            close()
        }

        return Outline.Generic(path)
    }
}
