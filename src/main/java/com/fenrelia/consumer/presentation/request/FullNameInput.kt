/*
 * Text-field callback that passes every typed value, unfiltered, to setFullName for the shared
 * name state.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState

class FullNameInput(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        setFullName(state, value)
    }
}
