/*
 * Removes every non-digit character before storing, so "+1 (555)" is saved as "1555".
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState

class PhoneDigitsInput(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        setPhoneDigits(state, value.filter { it.isDigit() })
    }
}
