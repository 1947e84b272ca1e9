/*
 * Holds one company rating, read from JSON by a generated Moshi adapter and passed between Android
 * components as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so any key may be absent; reviewedBy maps to the key reviewer
 * and feedback to feedBack.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class CompanyRating(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "company") var company: IdName? = null,
    @Json(name = "comment") var comment: String? = null,
    @Json(name = "location") var location: String? = null,
    @Json(name = "value") var value: Long? = null,
    @Json(name = "reviewer") var reviewedBy: String? = null,
    @Json(name = "isoDate") var isoDate: String? = null,
    @Json(name = "feedBack") var feedback: String? = null,
) : Parcelable
