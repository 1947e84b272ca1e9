/*
 * Nullable address, coordinates, City and locationSource, all defaulting to null and keyed in JSON
 * by their property names, read by Moshi and passable in a Parcel.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Location(
    @Json(name = "address")
    var address: String? = null,

    @Json(name = "lat")
    var lat: Double? = null,

    @Json(name = "lng")
    var lng: Double? = null,

    @Json(name = "city")
    var city: City? = null,

    @Json(name = "locationSource")
    var locationSource: String? = null
) : Parcelable
