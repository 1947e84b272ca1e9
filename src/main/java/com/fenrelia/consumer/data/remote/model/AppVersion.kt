package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The latest published app version; null when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class AppVersion(
    @Json(name = "appVersion") var appVersion: String? = null
)
