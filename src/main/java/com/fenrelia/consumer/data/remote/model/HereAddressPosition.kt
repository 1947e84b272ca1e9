/*
 * Holds a latitude and longitude pair; each is nullable and defaults to null.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereAddressPosition(

    @Json(name = "lat") var lat: Double? = null,
    @Json(name = "lng") var lng: Double? = null

)
