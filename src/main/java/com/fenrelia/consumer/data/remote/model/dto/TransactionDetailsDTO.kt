/*
 * Wraps a transaction detail with status, message and code. The JSON key "message" maps to the
 * error property, and every field defaults to null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.TransactionDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDetailsDTO(
    @Json(name = "data") var data: TransactionDetail? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
