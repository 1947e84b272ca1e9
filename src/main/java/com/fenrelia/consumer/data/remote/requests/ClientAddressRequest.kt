/*
 * Parcelable address payload. Every field is optional and defaults to null, so partial addresses
 * still serialize.
 */
package com.fenrelia.consumer.data.remote.requests

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ClientAddressRequest(

    var addressLine1: String ? = null,

    var addressLine2: String ? = null,

    var lat: Double ? = null,

    var lng: Double ? = null,

    var zipCode: String?= null,
    var city_uname: String?= null
) : Parcelable
