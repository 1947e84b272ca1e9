package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * An award shown on a company profile; every field defaults to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Award(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "awardName") var awardName: String? = null,
    @Json(name = "description") var description: String? = null,
    @Json(name = "awardImage") var awardImage: String? = null,
    @Json(name = "proId") var proId: Long? = null,
    @Json(name = "awardId") var awardId: Long? = null
) : Parcelable
