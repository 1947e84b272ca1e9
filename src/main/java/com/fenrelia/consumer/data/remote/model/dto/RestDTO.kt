/*
 * Holds a response whose data is a plain string, plus status, code and message stored as error;
 * every field defaults to null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestDTO(
    @Json(name = "data")
    val data: String? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code: String? = null
)
