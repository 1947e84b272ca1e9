/*
 * Singleton predicate over Material 3 sheet values that answers false for every value.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.material3.SheetValue

internal object CitySheetStateDefault : kotlin.jvm.functions.Function1<SheetValue, Boolean> {
    /**
     * Ignores its argument, so Hidden, Expanded and PartiallyExpanded all give false.
     */
    override fun invoke(it: SheetValue): Boolean = false
}
