/*
 * Implements the authentication repository by turning HTTP responses from AuthTokenRemoteSource
 * into Resource<AuthToken> values and saving results locally through AuthTokenDao and
 * AutoAuthPrefsManager. Each public method maps a Flow, checking the success flag, the HTTP code
 * and the body before building either a success or an error that carries a StateResponse. The OTP
 * steps need an order: sendOtpParams saves a registration token row and writes the phone number to
 * the preferences store, and verifyOtp later reads that number back to save the verified user's
 * row. checkPreviousAuthUser uses the same stored number to find a saved auth token.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager
import com.fenrelia.consumer.data.local.model.AuthTokenEntity
import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper
import com.fenrelia.consumer.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.consumer.data.remote.model.dto.AuthUserDTO
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.AuthRepository
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val authTokenRemoteSource: AuthTokenRemoteSource,
    private val authTokenDao: AuthTokenDao,
    private val authTokenDTOMapper: AuthTokenDTOMapper,
    private val authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
    private val authTokenEntityMapper: AuthTokenEntityMapper,
    private val autoAuthPrefsManager: AutoAuthPrefsManager
) : AuthRepository {

    /**
     * Error for when no usable local auth token exists; unlike returnUnknownError it uses
     * ResponseType.None rather than Toast, and appVersion is left null.
     */
    private fun returnNoAuthTokenFound() = Resource.error(
        "No Auth Token found", data = AuthToken(
            appVersion = null,
            errorResponse = StateResponse(
                "No Auth Token found", ResponseType.None
            )
        )
    )


    /**
     * Generic failure result: the given message is used both as the Resource message and inside a
     * Toast-typed StateResponse, with appVersion left null.
     */
    private fun returnUnknownError(msg: String) = Resource.error(
        msg,
        data = AuthToken(
            appVersion = null,
            errorResponse = StateResponse(
                msg, ResponseType.Toast
            )
        )
    )


    /**
     * Stores the row written before verification: only registration_token (from data?.t, null when
     * data is absent) and the phone number are set. Returns the DAO insert result, which
     * sendOtpParams treats as a failure when it is below zero.
     */
    private suspend fun saveAuthToken(authTokenDTO: AuthTokenDTO, phoneNumber: String): Long =
        authTokenDao.insert(
            AuthTokenEntity(
                account_pk = null,
                registration_token = authTokenDTO.data?.t,
                auth_token = null,
                userId = null,
                phoneNumber = phoneNumber,
                clientId = null,
                name = null
            )
        )

    /**
     * Persists the phone number that verifyOtp and checkPreviousAuthUser later read back.
     */
    private suspend fun saveAuthenticatedUserToDataStorePrefs(phoneNumber: String) {
        autoAuthPrefsManager.saveAuthenticatedUserToDataStore(phoneNumber)
        // Reads the value back only to log it; this local shadows the parameter and has no effect
        // on what was saved.
        val phoneNumber = autoAuthPrefsManager.readPreviousAuthUserPhoneNumber()
        Timber.d("PHONENUMBER IN DATA_STORE: $phoneNumber")
    }


    /**
     * Stores the verified user's row with auth_token, userId and name taken from the response
     * data, each null if data is null, while registration_token stays null. The caller ignores the
     * returned insert result.
     */
    private suspend fun saveUserAuthTokenAfterOtpVerification(
        authUserDTO: AuthUserDTO,
        phoneNumber: String
    ): Long {
        return authTokenDao.insert(
            AuthTokenEntity(
                account_pk = null,
                registration_token = null,
                auth_token = authUserDTO.data?.token,
                userId = authUserDTO.data?.id,
                phoneNumber = phoneNumber,
                clientId = null,
                name = authUserDTO.data?.firstName
            )
        )
    }

    /**
     * Emits one result per preferences emission. Success needs a non-null stored phone number (the
     * !! throws otherwise), a row found by that number with a non-null account_pk above -1, and a
     * row found again by that key whose auth_token is non-null. For example, account_pk = 3 with
     * auth_token set gives success, while account_pk = -1 gives the not-found error at once.
     */
    override suspend fun checkPreviousAuthUser(): Flow<Resource<AuthToken>> =
        autoAuthPrefsManager.preferencesFlow
            .map { userPreferences ->
                userPreferences.phoneNumber!!.let { phoneNumber ->
                    if (phoneNumber.isBlank()) {
                        Timber.d("checkPreviousAuthUser: No previously authenticated user found.")
                        returnNoAuthTokenFound()
                    }
                    // This lookup by phone number only supplies account_pk; the token that gets
                    // returned comes from the second lookup by key.
                    val authTokenEntity = authTokenDao.searchByPhoneNumber(phoneNumber = phoneNumber)
                    if (authTokenEntity != null) {
                        authTokenEntity.account_pk?.let {
                            if (it > -1) {
                                // Re-fetches by primary key and shadows the outer entity; only
                                // this row's auth_token decides success, and this row is what gets
                                // mapped.
                                authTokenDao.searchByPk(it)?.let { authTokenEntity ->
                                    if (authTokenEntity.auth_token != null) {
                                        return@map Resource.success(
                                            authTokenEntityMapper.mapToDomainModel(
                                                authTokenEntity
                                            )
                                        )
                                    }
                                }
                            } else {
                                // Negative keys are treated as meaning no saved account.
                                return@map returnNoAuthTokenFound()
                            }
                        }
                    }
                }
                // Reached on every other path: no row for the phone number, a null account_pk, no
                // row for the key, or a null auth_token.
                return@map returnNoAuthTokenFound()
            }


    /**
     * Success requires a successful response with code 200, a non-null body and a status of
     * exactly "SUCCESS"; appVersion is then copied from body.data and may itself be null. Every
     * failure path yields the same "Unknown error" message with ResponseType.Toast.
     */
    override suspend fun fetchAppVersion(): Flow<Resource<AuthToken>> =
        authTokenRemoteSource.fetchAppVersion()
            .map { response ->
                if (!response.isSuccessful || response.code() != 200) {
                    // The errorBody check chooses between an inline error and returnUnknownError,
                    // but both build equal values.
                    if (response.errorBody() != null) {
                        return@map Resource.error(
                            "Unknown error",
                            data = AuthToken(
                                appVersion = null,
                                errorResponse = StateResponse(
                                    "Unknown error",
                                    ResponseType.Toast
                                )
                            )
                        )
                    } else {
                        return@map returnUnknownError("Unknown error")
                    }
                }

                // A null body falls through to the elvis branch below, which again only checks
                // whether an error body exists.
                response.body()?.let {
                    // The status comparison is case-sensitive, so any other spelling counts as a
                    // failure.
                    if (it.status == "SUCCESS") {
                        response.body()?.let { body ->
                            return@map Resource.success(
                                AuthToken(
                                    appVersion = body.data?.appVersion,
                                    errorResponse = null
                                )
                            )
                        } ?: return@map returnUnknownError("Unknown error")
                    } else {
                        if (response.errorBody() != null) {
                            return@map Resource.error(
                                "Unknown error",
                                data = AuthToken(
                                    appVersion = null,
                                    errorResponse = StateResponse(
                                        "Unknown error",
                                        ResponseType.Toast
                                    )
                                )
                            )
                        } else {
                            return@map returnUnknownError("Unknown error")
                        }
                    }

                } ?: if (response.errorBody() != null) {
                    return@map Resource.error(
                        "Unknown error",
                        data = AuthToken(
                            appVersion = null,
                            errorResponse = StateResponse(
                                "Unknown error",
                                ResponseType.Toast
                            )
                        )
                    )
                } else {
                    return@map returnUnknownError("Unknown error")
                }


            }


    /**
     * Unlike fetchAppVersion, a missing data field also counts as failure, and when an error body
     * exists the error uses ResponseType.None with the server's error text. For example, code 200
     * with status "SUCCESS" and data present gives success, while a failed response with an error
     * body but no parsed error text gives "Unknown error" with ResponseType.None.
     */
    override suspend fun registerAppToken(appTokenForm: AppTokenForm): Flow<Resource<AuthToken>> =
        authTokenRemoteSource.registerAppToken(appTokenForm)
            .map { response ->

                if (!response.isSuccessful || response.code() != 200 || response.body()?.data == null) {
                    if (response.errorBody() != null) {
                        // The message is read from body().error, so server text is used only when
                        // a body was parsed with a non-empty error; otherwise it falls back to
                        // "Unknown error".
                        val errorMessage = if (!response.body()?.error.isNullOrEmpty())
                            response.body()?.error.toString() else "Unknown error"

                        return@map Resource.error(
                            errorMessage,
                            data = AuthToken(
                                appVersion = null,
                                errorResponse = StateResponse(
                                    errorMessage,
                                    ResponseType.None
                                )
                            )
                        )
                    } else {
                        // Without an error body the result switches to a Toast-typed error.
                        return@map returnUnknownError("Unknown error")
                    }

                } else if (response.body()?.status == "SUCCESS") {
                    // Every AuthToken argument except the ninth positional one is null; that
                    // argument carries body.data unchanged.
                    response.body()?.let { body ->
                        return@map Resource.success(
                            AuthToken(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                body.data
                            )
                        )
                    } ?: return@map returnUnknownError("Unknown error")
                } else {
                    // Reached for a 200 response with data whose status is not "SUCCESS"; the
                    // message rules of the first failure branch apply again.
                    if (response.errorBody() != null) {
                        val errorMessage = if (!response.body()?.error.isNullOrEmpty())
                            response.body()?.error.toString() else "Unknown error"

                        return@map Resource.error(
                            errorMessage,
                            data = AuthToken(
                                appVersion = null,
                                errorResponse = StateResponse(
                                    errorMessage,
                                    ResponseType.None
                                )
                            )
                        )
                    } else {
                        return@map returnUnknownError("Unknown error")
                    }
                }
            }


    /**
     * Posts the OTP registration request and, when the body is usable, saves local state before
     * returning: first the registration token row, then the phone number in the preferences store,
     * then the mapped domain model. verifyOtp reads that stored phone number, so this call must
     * finish before it.
     */
    override suspend fun sendOtpParams(otpRegistrationRequest: OtpRegistrationRequest):
            Flow<Resource<AuthToken>> =
        authTokenRemoteSource.registerAuthDetails(otpRegistrationRequest)
            .map { response ->

                if (!response.isSuccessful || response.code() != 200) {
                    if (response.errorBody() != null) {
                        return@map Resource.error(
                            "Unknown error",
                            data = AuthToken(
                                appVersion = null,
                                errorResponse = StateResponse(
                                    "Unknown error",
                                    ResponseType.Toast
                                )
                            )
                        )
                    } else {
                        return@map returnUnknownError("Unknown error")
                    }
                }
                // Unlike the other methods, the body status is not checked here; any non-null body
                // on a 200 response is stored and reported as success.
                response.body()?.let {
                    // The phone number comes from the request, not from the response.
                    val phoneNumber = otpRegistrationRequest.phoneNumber
                    // saving auth token to db
                    val previousSavedTokenPk = saveAuthToken(it, phoneNumber)
                    // A failed insert is only logged; the method still saves the preference and
                    // returns success.
                    if (previousSavedTokenPk < 0L) {
                        Timber.e("Couldn't save an auth token into db.")
                    }

                    saveAuthenticatedUserToDataStorePrefs(phoneNumber = phoneNumber)

                    return@map Resource.success(authTokenDTOMapper.mapToDomainModel(it))
                }

                // A 200 response with no body yields the Toast error without writing to storage.
                return@map returnUnknownError("Unknown error")

            }


    /**
     * Verifies the code and stores the authenticated user's token row under the phone number saved
     * by sendOtpParams. Every failure, including a missing data field, uses the same fixed message
     * about an incorrect code.
     */
    override suspend fun verifyOtp(otpVerificationRequest: OtpVerificationRequest): Flow<Resource<AuthToken>> =
        authTokenRemoteSource.verifyUserOtpDetails(otpVerificationRequest)
            .map { response ->


                if (!response.isSuccessful || response.code() != 200 || response.body()?.data == null) {
                    if (response.errorBody() != null) {
                        // Fixed user-facing text; the server's error details are not read.
                        val errorMessage =  "Verification code is incorrect, please enter again"
                        return@map Resource.error(
                            errorMessage,
                            data = AuthToken(
                                appVersion = null,
                                errorResponse = StateResponse(
                                    errorMessage,
                                    ResponseType.Toast
                                )
                            )
                        )
                    } else {
                        return@map returnUnknownError(
                            "Verification code is incorrect, please enter again"
                        )
                    }
                }

                // A stored phone number must exist here; the !! throws if none was ever saved to
                // the preferences store.
                response.body()?.let { authUserDTO ->
                    val phoneNumber =
                        autoAuthPrefsManager.readPreviousAuthUserPhoneNumber()!!

                    // saving user data to db
                    saveUserAuthTokenAfterOtpVerification(authUserDTO, phoneNumber)
                    // When the response has no phone number, it is filled from the preferences
                    // store before mapping so the domain model carries one; the row saved just
                    // above used the stored number either way.
                    if (authUserDTO.data?.phoneNumber.isNullOrEmpty()) {
                        authUserDTO.data?.phoneNumber = autoAuthPrefsManager
                            .readPreviousAuthUserPhoneNumber()!!
                    }
                    // Returns the mapped DTO, including any phone number filled in above.
                    return@map Resource.success(
                        authTokenDTOMapperAfterVerification
                            .mapToDomainModel(authUserDTO)
                    )
                } ?: return@map returnUnknownError("Verification code is incorrect, please enter again")
            }
}
