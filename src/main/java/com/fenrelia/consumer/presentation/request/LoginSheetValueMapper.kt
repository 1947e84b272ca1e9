/*
 * Sheet-value predicate that answers false for every SheetValue it receives.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.material3.SheetValue

object LoginSheetValueMapper : (SheetValue) -> Boolean {
    override fun invoke(it: SheetValue): Boolean = false
}
