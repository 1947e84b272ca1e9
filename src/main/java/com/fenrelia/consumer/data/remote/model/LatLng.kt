/*
 * Nullable coordinates plus city, cityUname, location name and pin code, all defaulting to null,
 * readable by Moshi and passable in an Android Parcel.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LatLng(
    var lat: Double? = null,

    var lng: Double? = null,

    var city: String? = null,

    var cityUname: String? = null,

    var locationName: String? = null,

    var pinCode: Long? = null,

    ) : Parcelable
