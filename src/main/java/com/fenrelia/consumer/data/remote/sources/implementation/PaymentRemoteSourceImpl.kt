/*
 * Exposes payment endpoints on HtrServices as cold Flows for the data layer: job payment lists,
 * connected companies, payment requests and statuses, transaction lists and details, and starting
 * or sending a payment. Each method builds a flow whose block calls the service only when the flow
 * is collected, logs several fields of the reply and emits it. A catch stage then decides what a
 * caught failure becomes. The methods share no state beyond the injected htrServices, so they may
 * be called in any order. Each flow emits at most one value, because the reply is emitted last in
 * the block and catch sees only failures from that block.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.ConnectedCompaniesDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentListDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentOrderDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentStatusDTO
import com.fenrelia.consumer.data.remote.model.dto.TransactionDetailsDTO
import com.fenrelia.consumer.data.remote.model.dto.TransactionListDTO
import com.fenrelia.consumer.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.consumer.data.remote.requests.UserProPaymentRequest
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * Wraps each HtrServices call in a single-value Flow that logs the raw Response at debug level.
 * Every method follows the same pattern: it emits the Response whatever its status, rethrows
 * IllegalArgumentException, and emits any other exception as failedResponse (an error Response),
 * except getAllPaymentListForJob and getPaymentStatusDetails, which swallow it.
 */
class PaymentRemoteSourceImpl @Inject constructor(
    private val htrServices: HtrServices
) : PaymentRemoteSource {

    /**
     * Calling this suspend function only builds the flow. The service request runs on each
     * collection, so collecting the same flow twice sends the request twice.
     */
    override suspend fun getAllPaymentListForJob(jobId: Long): Flow<Response<PaymentListDTO>> {
        return flow {
            // If this call throws, the logging and emit below are skipped and control goes
            // straight to the catch stage.
            val response = htrServices.getAllPaymentListForJob(jobId)
            // Six debug lines log the code, message, converted body, raw reply, success flag and
            // error body under one shared prefix, so a single reply can be followed in the log;
            // every other method repeats this with its own prefix.
            Timber.d("get payment requests for job: ${response.code()}")
            Timber.d("get payment requests for job: ${response.message()}")
            Timber.d("get payment requests for job: ${response.body()}")
            Timber.d("get payment requests for job: ${response.raw()}")
            Timber.d("get payment requests for job: ${response.isSuccessful}")
            Timber.d("get payment requests for job: ${response.errorBody()}")
            // Emitting as the last step means nothing in this block can fail after a value has
            // reached the collector.
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // catch receives only exceptions from the flow block above. An exception thrown by the
            // collector while it handles the emitted value is passed on unchanged and never
            // reaches this handler.
            if (e is IllegalArgumentException) {
                // Rethrowing from catch ends the flow with this exception, so the collector sees
                // it as if no catch were present. Any other exception falls through, and the flow
                // completes with no value; a collector calling first() would then get
                // NoSuchElementException.
                throw e
            }
        }
    }

    /**
     * This method takes no argument, so every collection requests the same data. Its log prefix is
     * the same as getPaymentTransactionList's, so log lines from the two look alike.
     */
    override suspend fun getConnectedProForPayments(): Flow<Response<ConnectedCompaniesDTO>> {
        return flow {
            val response = htrServices.getConnectedProForPayments()
            Timber.d("get all payment transaction list: ${response.code()}")
            Timber.d("get all payment transaction list: ${response.message()}")
            Timber.d("get all payment transaction list: ${response.body()}")
            Timber.d("get all payment transaction list: ${response.raw()}")
            Timber.d("get all payment transaction list: ${response.isSuccessful}")
            Timber.d("get all payment transaction list: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // Unlike above, other failures are emitted as failedResponse, an error Response.
            if (e is IllegalArgumentException) {
                throw e
            }
            // Because the block failed before its own emit, this value is the only one the
            // collector receives, and it takes the place of the reply.
            emit(failedResponse(e))
        }
    }

    /**
     * paymentId is passed to the service unchanged; this method does no check on it.
     */
    override suspend fun getPaymentRequestById(paymentId: Long): Flow<Response<UserProPaymentDTO>> {
        return flow {
            val response = htrServices.getPaymentRequestById(paymentId)
            Timber.d("Get requested payment by payment id: ${response.code()}")
            Timber.d("Get requested payment by payment id: ${response.message()}")
            Timber.d("Get requested payment by payment id: ${response.body()}")
            Timber.d("Get requested payment by payment id: ${response.raw()}")
            Timber.d("Get requested payment by payment id: ${response.isSuccessful}")
            Timber.d("Get requested payment by payment id: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // A failure before any reply arrived is emitted as failedResponse (503); a missing
            // payment still arrives as the server's non-2xx Response.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * This has the same swallowing shape as getAllPaymentListForJob, except that its catch log
     * line includes the exception. It is the only method in this class whose failure log names the
     * error.
     */
    override suspend fun getPaymentStatusDetails(paymentId: Long): Flow<Response<PaymentStatusDTO>> {
        return flow {
            val response = htrServices.getPaymentStatusDetails(paymentId)
            Timber.d("get payment status impl: ${response.code()}")
            Timber.d("get payment status impl: ${response.message()}")
            Timber.d("get payment status impl: ${response.body()}")
            Timber.d("get payment status impl: ${response.raw()}")
            Timber.d("get payment status impl: ${response.isSuccessful}")
            Timber.d("get payment status impl: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event: $e")

            // No emit follows this check, so a collector waiting for a status gets completion
            // without a value when the request fails.
            if (e is IllegalArgumentException) {
                throw e
            }
        }
    }

    /**
     * transactionId goes to the service as given. The flow yields either the service reply or
     * failedResponse, never both.
     */
    override suspend fun getPaymentTransactionDetails(transactionId: Long): Flow<Response<TransactionDetailsDTO>> {
        return flow {
            val response = htrServices.getPaymentTransactionDetails(transactionId)
            Timber.d("get payment details: ${response.code()}")
            Timber.d("get payment details: ${response.message()}")
            Timber.d("get payment details: ${response.body()}")
            Timber.d("get payment details: ${response.raw()}")
            Timber.d("get payment details: ${response.isSuccessful}")
            Timber.d("get payment details: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // Other failures are emitted as failedResponse, so a detail screen receives an error
            // rather than nothing.
            if (e is IllegalArgumentException) {
                throw e
            }
            // The log line above carries the same text in every method, so the Response emitted
            // here is what tells the caller which call failed.
            emit(failedResponse(e))
        }
    }

    /**
     * This takes no argument, so every collection of the returned flow asks for the same full
     * list.
     */
    override suspend fun getPaymentTransactionList(): Flow<Response<TransactionListDTO>> {
        return flow {
            val response = htrServices.getPaymentTransactionList()
            Timber.d("get all payment transaction list: ${response.code()}")
            Timber.d("get all payment transaction list: ${response.message()}")
            Timber.d("get all payment transaction list: ${response.body()}")
            Timber.d("get all payment transaction list: ${response.raw()}")
            Timber.d("get all payment transaction list: ${response.isSuccessful}")
            Timber.d("get all payment transaction list: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // Argument errors propagate; transport errors are emitted as failedResponse.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * No identifier is sent despite the log prefix below, because the service call takes no
     * arguments.
     */
    override suspend fun getRequestedPaymentList(): Flow<Response<PaymentListDTO>> {
        return flow {
            val response = htrServices.getRequestedPaymentList()
            Timber.d("get payment requests by request id: ${response.code()}")
            Timber.d("get payment requests by request id: ${response.message()}")
            Timber.d("get payment requests by request id: ${response.body()}")
            Timber.d("get payment requests by request id: ${response.raw()}")
            Timber.d("get payment requests by request id: ${response.isSuccessful}")
            Timber.d("get payment requests by request id: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // Unlike the job-scoped list above, a failure is emitted as failedResponse.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    /**
     * request is handed to the service as given. Each collection of the returned flow sends it
     * again, so the flow should be collected once per intended payment.
     */
    override suspend fun initiatePayment(request: UserProPaymentRequest): Flow<Response<PaymentOrderDTO>> {
        return flow {
            // A throw here may come after the request has already left, which is why the handler
            // below cannot say whether a payment was started.
            val response = htrServices.initiatePayment(request)
            Timber.d("initiate impl: ${response.code()}")
            Timber.d("initiate impl: ${response.message()}")
            Timber.d("initiate impl: ${response.body()}")
            Timber.d("initiate impl: ${response.raw()}")
            Timber.d("initiate impl: ${response.isSuccessful}")
            Timber.d("initiate impl: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // A failedResponse emitted here gives no sign of whether the server received the
            // request, so retrying could start a second payment.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
    }

    override suspend fun sendPayment(paymentId: Long): Flow<Response<PaymentOrderDTO>> {
        return flow {
            // The second argument is a fixed literal, the same on every call, so callers of
            // sendPayment cannot choose it.
            val response = htrServices.sendPayment(paymentId,"PAYMENT_ORDER")
            Timber.d("send payment impl: ${response.code()}")
            Timber.d("send payment impl: ${response.message()}")
            Timber.d("send payment impl: ${response.body()}")
            Timber.d("send payment impl: ${response.raw()}")
            Timber.d("send payment impl: ${response.isSuccessful}")
            Timber.d("send payment impl: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")

            // As with initiatePayment, a failedResponse leaves it unknown whether the payment
            // was sent.
            if (e is IllegalArgumentException) {
                throw e
            }
            // For both calls that change a payment, non-argument failures arrive as a value rather
            // than an exception. Callers must therefore check the emitted Response, not rely on a
            // thrown error, to learn that the operation failed.
            emit(failedResponse(e))
        }
    }
}
