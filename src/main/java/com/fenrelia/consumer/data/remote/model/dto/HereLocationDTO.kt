/*
 * Wraps an optional list of HereLocation values read from the JSON "items" key.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.HereLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereLocationDTO(

    @Json(name = "items")
    var items: List<HereLocation>? = null
)
