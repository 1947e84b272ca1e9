/*
 * Declares the authentication contract as five suspend functions, each returning a Flow of
 * Resource around AuthToken. A caller must be inside a coroutine to obtain the flow and then
 * collect it to read results. Sending an OTP and verifying it take separate request objects.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface AuthRepository {

    suspend fun checkPreviousAuthUser(): Flow<Resource<AuthToken>>
    suspend fun sendOtpParams(
        otpRegistrationRequest: OtpRegistrationRequest
    ): Flow<Resource<AuthToken>>

    suspend fun verifyOtp(otpVerificationRequest: OtpVerificationRequest): Flow<Resource<AuthToken>>

    suspend fun fetchAppVersion(): Flow<Resource<AuthToken>>

    suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Resource<AuthToken>>

}
