/*
 * Holds a payment's order, transaction and transfer details read from JSON; every property is
 * nullable and defaults to null, so any key may be missing.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentStatus(
  @Json(name = "orderId") var orderId: String? = null,
  @Json(name = "orderToken") var orderToken: String? = null,
  @Json(name = "orderStatus") var orderStatus: String? = null,
  @Json(name = "orderAmount") var orderAmount: Double? = null,
  @Json(name = "paymentLink") var paymentLink: String? = null,
  @Json(name = "transactionId") var transactionId: String? = null,
  @Json(name = "transactionMode") var transactionMode: String? = null,
  @Json(name = "transferId") var transferId: String? = null,
  @Json(name = "paymentId") var paymentId: String? = null
)
