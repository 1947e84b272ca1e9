/*
 * Holds a payment status response: an optional PaymentStatus payload together with status, message
 * and code strings, all nullable and null by default.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.PaymentStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "message" fills the property named error, so code that wants the server message
 * must read error.
 */
@JsonClass(generateAdapter = true)
data class PaymentStatusDTO(
    @Json(name = "data")
    var data : PaymentStatus? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code : String? = null
)
