/*
 * Holds a response envelope whose data is a single PaymentOrder, alongside status, message (stored
 * as error) and code, all nullable and defaulting to null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.PaymentOrder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaymentOrderDTO (

    @Json(name = "data")var data: PaymentOrder? = null,
    @Json(name = "status")var status: String? = null,
    @Json(name = "message")var error: String? = null,
    @Json(name = "code")var code: String? = null,
)
