/*
 * Holds one payment record exchanged as JSON: eight mutable nullable properties, each defaulting
 * to null and named after its JSON key, so any subset of keys can be supplied.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class UserProPaymentRequest(
        @Json(name = "id") var id: Long? = null,
        @Json(name = "companyId") var companyId: Long? = null,
        @Json(name = "proJobId") var proJobId: Long? = null,
        @Json(name = "userRequestId") var userRequestId: Long? = null,
        @Json(name = "amount") var amount: Double? = null,
        @Json(name = "paymentStatus") var paymentStatus: String? = null,
        @Json(name = "clientId") var clientId: Long? = null,
        @Json(name = "referenceId") var referenceId: String? = null,
)
