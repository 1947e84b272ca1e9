/*
 * Parcelable model holding a nullable category name and a nullable list of IdName services, both
 * defaulting to null.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "category")
    var category: String? = null,

    @Json(name = "services")
    var services: List<IdName>? = null
) : Parcelable
