package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Category
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope for the service categories under the key "data", null when absent.
 */
@JsonClass(generateAdapter = true)
data class CategoriesDTO(
    @Json(name = "data") val data: List<Category>? = null
)
