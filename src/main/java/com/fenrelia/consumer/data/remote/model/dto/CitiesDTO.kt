package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.City
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope for the city list under the key "data", null when absent.
 */
@JsonClass(generateAdapter = true)
data class CitiesDTO(
    @Json(name = "data") val data: List<City>? = null
)
