/*
 * Holds a recommendation response: an optional Recommendation payload together with status,
 * message and code strings, all nullable and null by default.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Recommendation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As in the payment status envelope, the JSON key "message" maps to the property error.
 */
@JsonClass(generateAdapter = true)
data class RecommendationDTO(
        @Json(name = "data")
        var data : Recommendation? = null,
        @Json(name = "status")
        var status: String? = null,
        @Json(name = "message")
        var error: String? = null,
        @Json(name = "code")
        var code : String? = null
)
