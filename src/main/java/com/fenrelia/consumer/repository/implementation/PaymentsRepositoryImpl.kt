/*
 * Turns raw HTTP responses from PaymentRemoteSource into Resource<PaymentsData> values for the
 * payment screens. Each public method takes the Flow from one remote call and maps every emitted
 * response, one to one, through the same three-way rule. An exact 200 with a body becomes a
 * success holding one PaymentsData field. Other responses become an error whose StateResponse
 * tells the UI to show a Toast or a Dialog. The class keeps no state apart from the injected
 * source, so calls can run in any order.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.requests.UserProPaymentRequest
import com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource
import com.fenrelia.consumer.domain.models.PaymentsData
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.PaymentsRepository
import com.fenrelia.consumer.util.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Injected as a single shared instance; it only reads its constructor dependency, so sharing it
 * across callers adds no mutable state.
 */
@Singleton
class PaymentsRepositoryImpl @Inject constructor(private val paymentRemoteSource: PaymentRemoteSource) : PaymentsRepository {

    /**
     * Shared error value for responses that fit neither branch, and for a 200 whose body is null.
     * It carries a Toast response type, unlike the Dialog used when an error body exists, so the
     * UI can choose how visibly to report the failure.
     */
    private fun returnUnknownError(): Resource<PaymentsData> =
        Resource.error(
            "Unknown error", PaymentsData(
                errorResponse = StateResponse(
                    message = "Unknown error",
                    errorResponseType = ResponseType.Toast
                )
            )
        )

    /**
     * Builds the result lazily with map, so no mapping runs until a collector collects the
     * returned Flow.
     */
    override suspend fun getAllPaymentListForJob(jobId: Long): Flow<Resource<PaymentsData>> =
        paymentRemoteSource.getAllPaymentListForJob(jobId).map { response ->
            when {
                // isSuccessful alone accepts any 2xx, but only an exact 200 counts here. A 201,
                // for example, passes isSuccessful but fails this check. A successful Retrofit
                // response has no error body, so it falls through to the Toast error. A 200 with a
                // null body also gets the Toast error through the elvis operator.
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(paymentListResponse = it.data))
                } ?: returnUnknownError()

                // Reached for non-2xx responses that carry an error body. The body is never read,
                // so every server error maps to the same fixed "Unknown error" text shown as a
                // Dialog.
                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }

    /**
     * Same mapping rule. On success only connectedProResponse is set, and the other PaymentsData
     * fields keep whatever defaults the model gives them.
     */
    override suspend fun getConnectedProForPayments(): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.getConnectedProForPayments().map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(connectedProResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }

    /**
     * The transaction id goes straight to the remote source. The success result fills
     * paymentOrderStatusResponse from the body's data field.
     */
    override suspend fun getPaymentStatusDetails(transactionId: Long): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.getPaymentStatusDetails(transactionId).map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(paymentOrderStatusResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }

    /**
     * Shares the transactionId parameter type with getPaymentStatusDetails but fills
     * transactionDetailsResponse, so callers must read the field that matches the method they
     * called.
     */
    override suspend fun getPaymentTransactionDetails(transactionId: Long): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.getPaymentTransactionDetails(transactionId).map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(transactionDetailsResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }

    /**
     * Takes no arguments. A 200 with a body puts its data into transactionListResponse, and every
     * other case follows the shared error rule.
     */
    override suspend fun getPaymentTransactionList(): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.getPaymentTransactionList().map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(transactionListResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }

    /**
     * Calls getPaymentRequestById on the remote source, a different name from this override. The
     * success data lands in userProPaymentResponse.
     */
    override suspend fun getRequestedPaymentByPaymentId(proPaymentId: Long): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.getPaymentRequestById(proPaymentId).map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(userProPaymentResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }

    /**
     * Fills paymentListResponse, the same field getAllPaymentListForJob fills. A consumer cannot
     * tell the two apart from the PaymentsData value alone.
     */
    override suspend fun getRequestedPaymentList(): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.getRequestedPaymentList().map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(paymentListResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }

    /**
     * Passes the request object through unchanged. A 200 with a body yields paymentOrderResponse,
     * and any other status, or a missing body, produces the shared error results.
     */
    override suspend fun initiatePayment(userProPaymentRequest: UserProPaymentRequest): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.initiatePayment(userProPaymentRequest).map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(paymentOrderResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }

    /**
     * Fills paymentOrderResponse, the same field initiatePayment fills, so code that reads an
     * order result works the same way after either call.
     */
    override suspend fun sendPayment(proPaymentId: Long): Flow<Resource<PaymentsData>> {
        return paymentRemoteSource.sendPayment(proPaymentId).map { response ->
            when {
                response.isSuccessful && response.code() == 200 -> response.body()?.let {
                    Resource.success(PaymentsData(paymentOrderResponse = it.data))
                } ?: returnUnknownError()

                response.errorBody() != null -> {
                    Resource.error(
                        "Unknown error", PaymentsData(
                            errorResponse = StateResponse(
                                message = "Unknown error",
                                errorResponseType = ResponseType.Dialog
                            )
                        )
                    )
                }

                else -> returnUnknownError()
            }
        }
    }



}
