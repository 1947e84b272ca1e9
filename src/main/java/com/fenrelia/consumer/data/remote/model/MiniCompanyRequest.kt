/*
 * Holds a company's summary data as a mutable, Parcelable data class that Moshi maps to and from
 * JSON through a generated adapter. Every property is nullable and defaults to null, so any key
 * missing from the JSON leaves its property null.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MiniCompanyRequest(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "logoUrl") var logoUrl: String? = null,
    @Json(name = "walletAmount") var walletAmount: Double? = null,
    @Json(name = "companyLogoMediaId") var companyLogoMediaId: Long? = null,
    @Json(name = "companySummary") var companySummary: CompanySummary? = null,
    @Json(name = "reviews") var reviews: List<CompanyRating>? = null,
    @Json(name = "startYear") var startYear: Long? = null,
    @Json(name = "picture") var picture: String? = null,
) : Parcelable
