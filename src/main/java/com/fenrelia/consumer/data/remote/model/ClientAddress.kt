/*
 * Describes a client's address with coordinates. Two JSON keys differ from the property names:
 * zipcode maps to zipCode and city_uname to cityUname. Every property is nullable and defaults to
 * null, so missing keys still parse.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ClientAddress(
    @Json(name = "id")            var id: Long? = null,
    @Json(name = "addressLine1")  var addressLine1: String? = null,
    @Json(name = "addressLine2")  var addressLine2: String? = null,
    @Json(name = "lat")           var lat: Double? = null,
    @Json(name = "lng")           var lng: Double? = null,
    @Json(name = "zipcode")       var zipCode: String? = null,
    @Json(name = "city_uname")    var cityUname: String? = null,
)
