/*
 * Drives OTP login by launching repository flows in the ViewModel's scope and republishing every
 * emission to observers. Sending OTP parameters updates a shared login status, and also posts the
 * registration token when a non-empty one arrives. Verifying the OTP updates a separate status and
 * posts the token payload. Checking a previous user writes to the same status as sending
 * parameters, so whichever flow emits last sets its value. Screens observe only the read-only
 * LiveData and StateFlow views.
 */
package com.fenrelia.consumer.presentation.auth.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.repository.AuthRepository
import com.fenrelia.consumer.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {
    private val _registrationTokenResult = MutableLiveData<String>()
    private val _authTokenResult = MutableLiveData<AuthToken>()
    /**
     * Starts as loading with no data, so collectors see a loading state before any call emits.
     */
    private val _loginResult =
        MutableStateFlow<Resource<AuthToken>>(Resource.loading(null))
    private val _loginResultWithToken =
        MutableStateFlow<Resource<AuthToken>>(Resource.loading(null))

    fun checkPreviousAthUser() {
        viewModelScope.launch {
            authRepository.checkPreviousAuthUser().collect {
                _loginResult.value = it
            }
        }
    }


    fun sendOtpParams(otpRegistrationRequest: OtpRegistrationRequest) {
        viewModelScope.launch {
            authRepository.sendOtpParams(otpRegistrationRequest).collect {
                // Only a non-empty token is posted. Null data or an empty token leaves the earlier
                // value in place, while the login status below is still updated.
                if (it.data?.registration_token?.isNotEmpty() == true) {
                    _registrationTokenResult.postValue(it.data?.registration_token!!)
                }
                _loginResult.value = it
            }

        }
    }


    fun verifyOtp(t: String, v: String) {
        viewModelScope.launch {
            authRepository.verifyOtp(OtpVerificationRequest(t, v))
                .collect {
                    _authTokenResult.postValue(it.data!!)
                    _loginResultWithToken.value = it
                }
        }
    }

    val registrationTokenResult: LiveData<String>
        get() = _registrationTokenResult


    val authTokenResult: LiveData<AuthToken>
        get() = _authTokenResult


    val loginResult: StateFlow<Resource<AuthToken>>
        get() = _loginResult

    val loginResultWithToken: StateFlow<Resource<AuthToken>>
        get() = _loginResultWithToken

}
