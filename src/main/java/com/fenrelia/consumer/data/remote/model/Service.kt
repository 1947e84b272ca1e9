/*
 * Holds one service record read from JSON by a Moshi adapter generated at build time. It is also
 * Parcelable, so it can be passed between Android components.
 */
package com.fenrelia.consumer.data.remote.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and has a default, so a JSON object missing any key still parses. Only
 * connection defaults to 0 instead of null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Service(
    @Json(name = "id") var id: Long? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "url") var url: String? = null,
    @Json(name = "coverImageUriTemplate") var coverImageUriTemplate: String? = null,
    @Json(name = "uname") var uname: String? = null,
    @Json(name = "connection") var connection: Int? = 0,
    @Json(name = "connectionStrategy") var connectionStrategy: String? = null,
): Parcelable
