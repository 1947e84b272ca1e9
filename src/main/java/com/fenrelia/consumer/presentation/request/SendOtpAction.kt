/*
 * Click action that starts sending an OTP. It first raises the shared sending flag, then hands the
 * stored phone digits and full name to the view model as one registration request.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel

class SendOtpAction(private val sending: MutableState<Boolean>, private val model: AuthViewModel, private val phoneDigits: MutableState<String>, private val fullName: MutableState<String>) : () -> Unit {
    override fun invoke() {
        // The flag is set before the call, so ButtonContent switches to its spinner at once.
        sending.value = true
        model.sendOtpParams(
            OtpRegistrationRequest(
                getPhoneDigits(phoneDigits),
                getFullName(fullName),
            )
        )
    }
}
