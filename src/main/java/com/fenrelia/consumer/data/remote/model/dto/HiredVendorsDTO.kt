/*
 * Wraps an optional HiredVendors object read from the JSON "data" key for Moshi.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.HiredVendors
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HiredVendorsDTO(
    @Json(name = "data")
    val data: HiredVendors? = null
)
