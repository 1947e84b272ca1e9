/*
 * Visibility callback that forwards each boolean to setSheetVisible for the shared sheet state.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState

class SheetVisibilityInput(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        setSheetVisible(state, it)
    }
}
