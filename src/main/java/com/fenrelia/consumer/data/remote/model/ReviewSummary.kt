/*
 * Holds review statistics that Moshi reads from and writes to JSON and that Android passes between
 * components as a Parcelable; every field is nullable and defaults to null.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * With generateAdapter set, Moshi uses ReviewSummaryJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ReviewSummary(
    @Json(name = "rating") var rating: Long? = null,
    @Json(name = "total") var total: Long? = null,
    @Json(name = "avgRating") var avgRating: Double? = null,
    @Json(name = "fiveStarRating") var fiveStarRating: Long? = null,
    @Json(name = "fourStarRating") var fourStarRating: Long? = null,
    @Json(name = "threeStarRating") var threeStarRating: Long? = null,
    @Json(name = "twoStarRating") var twoStarRating: Long? = null,
    @Json(name = "oneStarRating") var oneStarRating: String? = null
) : Parcelable
