/*
 * Holds a company request record that Moshi can map from JSON and Android can pass between
 * components as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so a key missing from the JSON leaves its property null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyRequest(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "reqId") var requestId: String? = null,
    @Json(name = "jobId") var jobId: String? = null,
    @Json(name = "companyId") var companyId: Long? = null,
    @Json(name = "company") var company: CompanyV1? = null,
    @Json(name = "createdOn") var createdOn: Date? = null
): Parcelable
