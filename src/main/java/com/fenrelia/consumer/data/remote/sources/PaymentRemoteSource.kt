/*
 * Declares the remote payment calls: listing payments and transactions, reading single payment
 * requests and transaction states, starting and sending payments, and listing connected companies.
 * Every method suspends and returns a Flow of a Retrofit Response, so callers collect it and check
 * for success before they use the body.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.ConnectedCompaniesDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentListDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentOrderDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentStatusDTO
import com.fenrelia.consumer.data.remote.model.dto.TransactionDetailsDTO
import com.fenrelia.consumer.data.remote.model.dto.TransactionListDTO
import com.fenrelia.consumer.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.consumer.data.remote.requests.UserProPaymentRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface PaymentRemoteSource {
    suspend fun getAllPaymentListForJob(
        jobId: Long
    ): Flow<Response<PaymentListDTO>>

    suspend fun getPaymentTransactionList(
    ): Flow<Response<TransactionListDTO>>

    suspend fun getRequestedPaymentList(
    ): Flow<Response<PaymentListDTO>>

    suspend fun getPaymentRequestById(
        proPaymentId: Long
    ): Flow<Response<UserProPaymentDTO>>

    /**
     * sendPayment and initiatePayment both return a PaymentOrderDTO; the first takes an existing
     * transactionId, the second a UserProPaymentRequest.
     */
    suspend fun sendPayment(
        transactionId: Long
    ): Flow<Response<PaymentOrderDTO>>

    suspend fun initiatePayment(
        userProPaymentRequest: UserProPaymentRequest
    ): Flow<Response<PaymentOrderDTO>>

    /**
     * Takes the same transactionId as getPaymentTransactionDetails but returns a status DTO rather
     * than the transaction details.
     */
    suspend fun getPaymentStatusDetails(
        transactionId: Long
    ): Flow<Response<PaymentStatusDTO>>

    suspend fun getPaymentTransactionDetails(
        transactionId: Long
    ): Flow<Response<TransactionDetailsDTO>>

    suspend fun getConnectedProForPayments() : Flow<Response<ConnectedCompaniesDTO>>
}
