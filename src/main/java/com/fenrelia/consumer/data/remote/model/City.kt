/*
 * Parcelable city record whose eight nullable properties all default to null and map one-to-one
 * onto JSON keys of the same names: an id, two names, a pincode, and min/max longitude and
 * latitude stored as Doubles.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class City(
    @Json(name = "id")
    var id: Long? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "uname")
    var uname: String? = null,

    @Json(name = "pincode")
    var pincode: String? = null,

    @Json(name = "minLongitude")
    var minLongitude: Double? = null,

    @Json(name = "minLatitude")
    var minLatitude: Double? = null,

    @Json(name = "maxLongitude")
    var maxLongitude: Double? = null,

    @Json(name = "maxLatitude")
    var maxLatitude: Double? = null
) : Parcelable
