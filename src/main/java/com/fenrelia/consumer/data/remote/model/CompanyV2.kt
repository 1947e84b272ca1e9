package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A recommended company. paidLeadsEnable and elite default to false, every other field to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CompanyV2(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "picture") var picture: String? = null,
    @Json(name = "totalReviews") var totalReviews: Long? = null,
    @Json(name = "reviewedBy") var reviewedBy: String? = null,
    @Json(name = "reviewedOn") var reviewedOn: String? = null,
    @Json(name = "review") var review: String? = null,
    @Json(name = "ratingValue") var ratingValue: Double? = null,
    @Json(name = "logoUrl") var logoUrl: String? = null,
    @Json(name = "logoMediaId") var logoMediaId: Long? = null,
    @Json(name = "jobsDone") var jobsDone: Long? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "serviceParentId") var serviceParentId: String? = null,
    @Json(name = "serviceName") var serviceName: String? = null,
    @Json(name = "serviceUname") var serviceUname: String? = null,
    @Json(name = "serviceStatus") var serviceStatus: String? = null,
    @Json(name = "city") var city: String? = null,
    @Json(name = "projectImageUrls") var projectImageUrls: List<String>? = null,
    @Json(name = "completedJobsCount") var completedJobsCount: Long? = null,
    @Json(name = "rechargeCount") var rechargeCount: Long? = null,
    @Json(name = "paidLeadsEnable") var paidLeadsEnable: Boolean = false,
    @Json(name = "startYear") var startYear: Long? = null,
    @Json(name = "yearExperience") var yearExperience: Long? = null,
    @Json(name = "elite") var elite: Boolean = false,
    @Json(name = "walletAmount") var walletAmount: Double? = null
) : Parcelable
