/*
 * Wraps the list of Service items found under the JSON key "data", which is null when the key is
 * absent.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Service
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchServiceDTO(
    @Json(name = "data")
    val data: List<Service>? = null
)
