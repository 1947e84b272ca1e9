/*
 * Mirrors a stories response: a nullable list of Story plus status, code and the "message" text,
 * which is stored in error.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Story
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoriesDTO(
    @Json(name = "data") var data: List<Story>? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
