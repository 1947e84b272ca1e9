/*
 * Wraps each auth call on the injected HtrServices in a cold Flow that performs the request when
 * collected, logs the reply at debug level and emits the Retrofit Response unchanged. A response
 * is emitted whether or not isSuccessful is true, so only thrown exceptions reach the catch stage.
 * In every method an IllegalArgumentException is rethrown to the collector. The two OTP methods
 * turn any other exception into one emitted failedResponse(e), while the first two end without a
 * value.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.AppVersionDTO
import com.fenrelia.consumer.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.consumer.data.remote.model.dto.AuthUserDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class AuthTokenRemoteSourceImpl @Inject constructor(
    private val htrServicesApi: HtrServices
) : AuthTokenRemoteSource {
    /**
     * Calling this does no network work; the request runs each time the returned flow is
     * collected, so two collections make two calls.
     */
    override suspend fun fetchAppVersion(): Flow<Response<AppVersionDTO>> = flow {
        val response = htrServicesApi.getAppVersion()
        Timber.d("app version impl: ${response.code()}")
        Timber.d("app version impl: ${response.message()}")
        Timber.d("app version impl: ${response.body()}")
        Timber.d("app version impl: ${response.raw()}")
        Timber.d("app version impl: ${response.isSuccessful}")
        Timber.d("app version impl: ${response.errorBody()}")
        emit(response)
    }
        .catch { e ->
            Timber.d("error loading reserved event")
            // catch only sees exceptions thrown by the flow block above, not by the collector; any
            // non-IllegalArgumentException is swallowed here, so the collector gets neither a
            // value nor an error.
            if (e is IllegalArgumentException) throw e
        }

    /**
     * Same structure as fetchAppVersion: one request per collection and the Response emitted as
     * received, with no check of its status code.
     */
    override suspend fun registerAppToken(form: AppTokenForm): Flow<Response<RestDTO>> = flow {
        val response = htrServicesApi.registerAppToken(form)
        Timber.d("register app token impl: ${response.code()}")
        Timber.d("register app token impl: ${response.message()}")
        Timber.d("register app token impl: ${response.body()}")
        Timber.d("register app token impl: ${response.raw()}")
        Timber.d("register app token impl: ${response.isSuccessful}")
        Timber.d("register app token impl: ${response.errorBody()}")
        emit(response)
    }
        .catch { e ->
            Timber.d("error loading reserved event")
            // This uses the same rule as fetchAppVersion: IllegalArgumentException is rethrown
            // and every other exception ends the flow empty.
            if (e is IllegalArgumentException) throw e
        }

    override suspend fun registerAuthDetails(request: OtpRegistrationRequest): Flow<Response<AuthTokenDTO>> =
        flow {
            val response = htrServicesApi.tokens(request)
            Timber.d("loginAuthToken impl: ${response.code()}")
            Timber.d("loginAuthToken impl: ${response.message()}")
            // The token itself is never written to the log, only whether one came back
            Timber.d("loginAuthToken impl: ${response.body()?.data?.t?.let { "***" }}")
            Timber.d("loginAuthToken impl: ${response.raw()}")
            Timber.d("loginAuthToken impl: ${response.isSuccessful}")
            Timber.d("loginAuthToken impl: ${response.errorBody()}")
            emit(response)
        }
            .catch { e ->
                Timber.d("error loading reserved event")
                // Rethrowing first keeps IllegalArgumentException out of failedResponse; for any
                // other failure the collector still receives a single Response, unlike in the
                // first two methods.
                if (e is IllegalArgumentException) throw e
                emit(failedResponse(e))
            }

    override suspend fun verifyUserOtpDetails(request: OtpVerificationRequest): Flow<Response<AuthUserDTO>> =
        flow {
            val response = htrServicesApi.verifySignInOtp(request)
            Timber.d("loginAuthToken impl: ${response.code()}")
            Timber.d("loginAuthToken impl: ${response.message()}")
            Timber.d("loginAuthToken impl: ${response.body()}")
            Timber.d("loginAuthToken impl: ${response.raw()}")
            Timber.d("loginAuthToken impl: ${response.isSuccessful}")
            Timber.d("loginAuthToken impl: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")
            if (e is IllegalArgumentException) throw e
            // Because failures arrive as an emitted failedResponse(e) rather than an exception,
            // callers need to check isSuccessful on what they collect.
            emit(failedResponse(e))
        }
}
