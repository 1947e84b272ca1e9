/*
 * Holds two optional strings under JSON keys "t" and "v", both null by default.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenDTO(
    @Json(name = "t") var t: String? = null,
    @Json(name = "v") var v: String? = null
)
