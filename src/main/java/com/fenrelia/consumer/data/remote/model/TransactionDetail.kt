/*
 * Holds one transaction as received from a remote API, and its generated Moshi adapter reads and
 * writes it. Every property is nullable, mutable and defaults to null, so a key missing from the
 * JSON leaves that property null.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class TransactionDetail(

    @Json(name = "transactionId") var transactionId: Long? = null,
    @Json(name = "paymentId") var paymentId: String? = null,
    @Json(name = "amount") var amount: Double? = null,
    @Json(name = "transactionMethod") var transactionMethod: String? = null,
    @Json(name = "paymentStatus") var paymentStatus: String? = null,

    @Json(name = "requestId") var requestId: Long? = null,
    @Json(name = "serviceName") var serviceName: String? = null,
    @Json(name = "companyName") var companyName: String? = null,
    @Json(name = "vendorMobileNumber") var vendorMobileNumber: String? = null,

    @Json(name = "transactionTime") var transactionTime: Date? = null

)
