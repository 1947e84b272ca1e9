/*
 * Wraps a response whose "data" key holds an optional list of PopularService entries.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.PopularService
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopularServiceListDTO(
    @Json(name = "data")
    val data : List<PopularService>? = null
)
