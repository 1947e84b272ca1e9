package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A company's rating summary; both fields default to null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CompanySummary(
    @Json(name = "avgRating") var avgRating: Double? = null,
    @Json(name = "totalReviews") var totalReviews: Long? = null
) : Parcelable
