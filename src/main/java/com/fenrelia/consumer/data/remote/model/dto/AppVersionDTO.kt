/*
 * Holds the envelope of an app-version response: the AppVersion payload plus status, code and the
 * "message" key, which maps to the property named error; every field is nullable and defaults to
 * null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.AppVersion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class AppVersionDTO(
        @Json(name = "data") var data: AppVersion? = null,
        @Json(name = "status") var status: String? = null,
        @Json(name = "message") var error: String? = null,
        @Json(name = "code") var code: String? = null,
)
