/*
 * Stores each OTP edit in the shared state, then clears focus once the stored code is six
 * characters long.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class OtpInputHandler(private val focusManager: FocusManager, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        setOtp(state, it)
        // The length is read back through getOtp, so the check sees the stored value, and only
        // exactly six clears focus.
        if (getOtp(state).length == 6) {
            focusManager.clearFocus()
        }
    }
}
