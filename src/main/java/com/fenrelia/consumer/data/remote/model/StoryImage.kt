package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Model class for story image data.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StoryImage(
    @Json(name = "id")
    var id: Long? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "imageUrl")
    var imageUrl: String? = null
) : Parcelable
