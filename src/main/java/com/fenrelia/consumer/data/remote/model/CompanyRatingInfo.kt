/*
 * Groups a company's ratings under the JSON key ratingDTOS, and both fields default to null when
 * absent.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CompanyRatingInfo(
    @Json(name = "company") var company: IdName? = null,
    @Json(name = "ratingDTOS") var ratingDTOS: List<CompanyRating>? = null,
) : Parcelable
