/*
 * Declares the remote calls for the app version, OTP registration and verification, and app token
 * registration. Every method suspends and returns a Flow of a raw Retrofit Response, so callers
 * collect the flow and check the HTTP status themselves; an unsuccessful response has a null body.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.AppVersionDTO
import com.fenrelia.consumer.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.consumer.data.remote.model.dto.AuthUserDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface AuthTokenRemoteSource {
    suspend fun fetchAppVersion(): Flow<Response<AppVersionDTO>>
    suspend fun registerAuthDetails(otpRegistrationRequest: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>>
    suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Response<RestDTO>>
    suspend fun verifyUserOtpDetails(otpVerificationRequest: OtpVerificationRequest): Flow<Response<AuthUserDTO>>
}
