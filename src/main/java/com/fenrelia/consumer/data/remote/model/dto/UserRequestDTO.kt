/*
 * Wraps a single UserRequest under the data key of a response body, defaulting to null when
 * absent.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.UserRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRequestDTO(
    @Json(name = "data") val data: UserRequest? = null
)
