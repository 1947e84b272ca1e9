/*
 * Carries an optional Long read from the JSON key "data" of a response.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewDTO(
    @Json(name = "data")
    var data: Long? = null
)
