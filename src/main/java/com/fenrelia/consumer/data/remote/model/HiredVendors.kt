/*
 * Pairs a user request with hired companies and one company; each field is nullable, defaults to
 * null, and the record is Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class HiredVendors(

    @Json(name = "userRequest")
    var userRequest: UserRequest? = null,

    @Json(name = "companiesHired")
    var companiesHired: List<IdName>? = null,

    @Json(name = "company")
    var company: Company? = null

) : Parcelable
