/*
 * Holds one user's request record as read from JSON, with every property nullable and defaulting
 * to null, so any missing key decodes as null.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class MiniUserRequest(

        @Json(name = "id")
        var id: Long? = null,

        @Json(name = "uid")
        var uid: String? = null,

        @Json(name = "addressLine")
        var addressLine: String? = null,

        @Json(name = "serviceName")
        var serviceName: String? = null,

        @Json(name = "companyName")
        var companyName: String? = null,

        @Json(name = "requestStatus")
        var requestStatus: String? = null,

        @Json(name = "createdOn")
        var createdOn: Date? = null,

        @Json(name = "connectedCompanies")
        val connectedCompanies: List<MiniCompanyRequest>? = null,

        @Json(name = "serviceImageUrl")
        var serviceImageUrl: String? = null,

        @Json(name = "serviceUname")
        var serviceUname: String? = null,

        @Json(name = "city")
        var city: String? = null,
) : Parcelable
