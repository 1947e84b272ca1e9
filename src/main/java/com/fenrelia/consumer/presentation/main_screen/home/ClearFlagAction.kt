/*
 * No-argument action that writes false into a shared boolean Compose state, so composables reading
 * it recompose.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(private val dialogEnabledState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogEnabledState.value = false
    }
}
