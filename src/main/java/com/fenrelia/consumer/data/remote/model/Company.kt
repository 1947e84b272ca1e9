/*
 * Holds one company's profile as sent by the server, including contact details, trust flags,
 * rating figures and nested lists of services, awards, ratings and projects. Moshi fills it from
 * JSON through a generated adapter. Parcelize lets the same object be passed between Android
 * components as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A key missing from the JSON keeps its constructor default, so paidLeadsEnable and elite become
 * false and every other field becomes null. An explicit JSON null still sets null, because every
 * type is nullable. Callers must therefore null-check every field.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Company (
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "professionId") var professionId: Long? = null,
    @Json(name = "mobileNumber") var mobileNumber: Long? = null,
    @Json(name = "rechargeCount") var rechargeCount: Long? = null,
    @Json(name = "salesManagerName") var salesManagerName: String? = null,
    @Json(name = "paidLeadsEnable") var paidLeadsEnable: Boolean? =false,
    @Json(name = "cityUname") var cityUname: String? = null,
    @Json(name = "professionName") var professionName: String? = null,
    @Json(name = "bankValidated") var bankValidated: Boolean? = null,
    @Json(name = "logoUrl") var logoUrl: String? = null,
    @Json(name = "vetted") var vetted: Boolean? = null,
    @Json(name = "verified") var verified: Boolean? = null,
    @Json(name = "positivePercentage") var positivePercentage: Float? = null,
    @Json(name = "jobsDone") var jobsDone: Long? = null,
    @Json(name = "elite") var elite: Boolean? = false,
    @Json(name = "yearExperience") var yearExperience: Long? = null,
    @Json(name = "companyServices") var companyServices: List<IdName>? = null,
    @Json(name = "awardDTO") var awardDTO: List<Award>? = null,
    @Json(name = "ratings") var ratings: List<CompanyRating>? = null,
    @Json(name = "projects") var projects: List<ProjectMini>? = null,
    @Json(name = "reviewSummary") var reviewSummary: ReviewSummary? = null
) : Parcelable
