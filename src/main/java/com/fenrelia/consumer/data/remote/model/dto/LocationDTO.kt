/*
 * Holds an optional Location plus status, message and code strings from a JSON response. The
 * "message" key fills the error property.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Location
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDTO (

    @Json(name = "data")
    var data: Location? = null,

    @Json(name = "status")
    var status: String? = null,

    @Json(name = "message")
    var error: String? = null,

    @Json(name = "code")
    var code: String? = null
)
