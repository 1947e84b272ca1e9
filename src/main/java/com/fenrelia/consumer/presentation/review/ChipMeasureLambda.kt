/*
 * Places measured chips left to right in rows, wrapping when the next chip would pass the maximum
 * width and stacking rows at one fixed height.
 */
package com.fenrelia.consumer.presentation.review

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

private class ChipMeasureLambda(
    private val placeables: List<Placeable>,
    private val constraints: Constraints,
    private val rowHeight: Ref.IntRef,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        var currentX = 0
        var currentY = 0
        var currentRow = 0
        placeables.forEach { placeable ->
            // Wrap to the next row when the chip would overflow the available width
            if (currentX + placeable.width > constraints.maxWidth) {
                currentRow++
                currentX = 0
                // With a row height of 40, the third row (index 2) sits at y 80.
                currentY = currentRow * rowHeight.element
            }
            with(scope) { placeable.placeRelative(currentX, currentY) }
            currentX += placeable.width
        }
    }
}
