/*
 * Wraps a single Story under "data" with the same status, "message" (held in error) and code
 * fields as StoriesDTO.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.Story
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoryDTO(
    @Json(name = "data") var data: Story? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null
)
