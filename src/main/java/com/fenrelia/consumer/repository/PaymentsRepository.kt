/*
 * Declares calls for payment status, transactions, requested payments, connected pros and sending
 * payments. Each is a suspend function returning a Flow of Resource around PaymentsData, so one
 * result type covers every call.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.UserProPaymentRequest
import com.fenrelia.consumer.domain.models.PaymentsData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface PaymentsRepository {

    suspend fun getPaymentStatusDetails(
        transactionId: Long
    ): Flow<Resource<PaymentsData>>

    suspend fun getPaymentTransactionList(): Flow<Resource<PaymentsData>>
    suspend fun getPaymentTransactionDetails(transactionId: Long): Flow<Resource<PaymentsData>>
    /**
     * Keyed by job id rather than transaction id, unlike the status and details lookups.
     */
    suspend fun getAllPaymentListForJob(jobId: Long): Flow<Resource<PaymentsData>>
    suspend fun getConnectedProForPayments(): Flow<Resource<PaymentsData>>
    suspend fun sendPayment(transactionId: Long) : Flow<Resource<PaymentsData>>
    suspend fun getRequestedPaymentList(): Flow<Resource<PaymentsData>>
    suspend fun getRequestedPaymentByPaymentId(proPaymentId: Long): Flow<Resource<PaymentsData>>
    suspend fun initiatePayment(userProPaymentRequest: UserProPaymentRequest) : Flow<Resource<PaymentsData>>
}
