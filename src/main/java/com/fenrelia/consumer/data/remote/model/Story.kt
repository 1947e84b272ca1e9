package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Model class for story data.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Story(
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "uname")
    var uname: String? = null,
    @Json(name = "coverImageUrl")
    var coverImageUrl: String? = null,
    @Json(name = "images")
    var images: List<StoryImage>? = null
) : Parcelable
