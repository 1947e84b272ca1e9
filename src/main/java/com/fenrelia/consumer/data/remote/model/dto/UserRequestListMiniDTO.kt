/*
 * Holds the nullable "data" list of MiniUserRequest. @JsonClass has Moshi build its adapter, and
 * data defaults to null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRequestListMiniDTO (
    @Json(name = "data" ) var data : List<MiniUserRequest>? = null
)
