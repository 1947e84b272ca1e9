/*
 * Describes a short company summary that Moshi maps to and from JSON under the listed keys and
 * that can be placed in an Android Parcel. Every field is nullable and defaults to null, so a
 * missing key leaves that field null.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyMini(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "professionName") var professionName: String? = null,
    @Json(name = "startYear") var startYear: String? = null,
    @Json(name = "logoUrl") var logoUrl: String? = null,
    @Json(name = "ratings") var ratings: CompanyRating? = null,
    @Json(name = "reviewSummary") var reviewSummary: ReviewSummary? = null,
) : Parcelable
