/*
 * Holds the results of payment requests. Every field is nullable and defaults to null, so an
 * instance can be built with only the results that are available.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.ConnectedCompany
import com.fenrelia.consumer.data.remote.model.PaymentOrder
import com.fenrelia.consumer.data.remote.model.PaymentStatus
import com.fenrelia.consumer.data.remote.model.TransactionDetail
import com.fenrelia.consumer.data.remote.model.UserProPayment

/**
 * The response fields are var, so they can be set after construction, while error and
 * errorResponse are val and stay fixed.
 */
data class PaymentsData(
    var paymentOrderResponse: PaymentOrder? = null,
    var paymentOrderStatusResponse: PaymentStatus? = null,
    var paymentListResponse: List<UserProPayment>? = null,
    var userProPaymentResponse: UserProPayment? = null,
    var transactionListResponse: List<TransactionDetail>? = null,
    var transactionDetailsResponse: TransactionDetail? = null,
    var connectedProResponse:List<ConnectedCompany>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
