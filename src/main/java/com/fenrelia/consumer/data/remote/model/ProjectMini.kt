/*
 * Holds a compact project record that is read from JSON by field name and can be passed between
 * Android components as a Parcelable.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves that property
 * null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ProjectMini(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "cityName") var cityName: String? = null,
    @Json(name = "price") var price: Long? = null,
    @Json(name = "numberOfMedia") var numberOfMedia: Long? = null,
    @Json(name = "coverImageUrl") var coverImageUrl: String? = null,
) : Parcelable
