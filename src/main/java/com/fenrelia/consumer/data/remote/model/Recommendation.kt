/*
 * Holds one recommendation payload that a Moshi-generated adapter reads from JSON, and that can be
 * passed between Android components as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null instead of failing the parse.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Recommendation(
    @Json(name = "recommendedPros") var recommendedPros: List<CompanyV2>? = null,
    @Json(name = "service") var service: IdName? = null,
    @Json(name = "city") var city: IdName? = null,
    @Json(name = "locationName") var locationName: String? = null,
    @Json(name = "requestUid") var requestUid: String? = null,
    @Json(name = "serviceWebCostSummary") var serviceWebCostSummary: ServiceCostSummary? = null,
    @Json(name = "serviceQuestions") var serviceQuestions: List<ServiceQuestions>? = null,
    @Json(name = "connectedCompanies") var connectedCompanies: List<IdName>? = null,
    @Json(name = "bookingCount") var bookingCount: Long? = null,
    @Json(name = "isUserActive") var isUserActive: Boolean? = null,
) : Parcelable
