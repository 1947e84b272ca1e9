/*
 * Click action that sends the current phone number and the stored OTP to the view model for
 * verification. The phone state must hold a non-null value when this runs, or !! throws.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel

class VerifyOtpAction(private val model: AuthViewModel, private val phone: State<String?>, private val otp: MutableState<String>) : () -> Unit {
    override fun invoke() {
        model.verifyOtp(phone.value!!, getOtp(otp))
    }
}
