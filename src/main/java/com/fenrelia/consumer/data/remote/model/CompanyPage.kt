/*
 * Groups a company with a list of similar company summaries and photo strings into one page model,
 * read from and written to JSON by Moshi and parcelable on Android.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyPage(
    @Json(name = "company") var company: Company? = null,
    @Json(name = "similarCompanies") var similarCompanies: List<CompanyMini>? = null,
    @Json(name = "projectPhotos") var projectPhotos: List<String>? = null,
) : Parcelable
