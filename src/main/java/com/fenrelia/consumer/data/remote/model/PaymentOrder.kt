/*
 * Holds one payment order as exchanged with the remote API, with sixteen nullable mutable fields
 * whose JSON keys are set explicitly by @Json.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the adapter for this class. Because every property defaults to
 * null, a missing key and an explicit null both leave the field null, and any subset of keys
 * parses.
 */
@JsonClass(generateAdapter = true)
data class PaymentOrder(
    @Json(name = "transactionId")
    var transactionId: Long? = null,

    @Json(name = "receiptId")
    var receiptId: String? = null,

    @Json(name = "accessToken")
    var accessToken: String? = null,

    @Json(name = "amount")
    var amount: Double? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "mobileNumber")
    var mobileNumber: Long? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "orderId")
    var orderId: String? = null,

    @Json(name = "orderToken")
    var orderToken: String? = null,

    @Json(name = "orderStatus")
    var orderStatus: String? = null,

    @Json(name = "orderAmount")
    var orderAmount: Double? = null,

    @Json(name = "paymentLink")
    var paymentLink: String? = null,

    @Json(name = "transactionMode")
    var transactionMode: String? = null,

    @Json(name = "paymentModeKey")
    var paymentModeKey: String? = null,

    @Json(name = "paymentSessionId")
    var paymentSessionId: String? = null,

    @Json(name = "cfOrderId")
    var cfOrderId: String? = null,

)
