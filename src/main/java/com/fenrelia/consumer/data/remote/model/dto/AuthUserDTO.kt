package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope for the verified user under the key "data", null when absent.
 */
@JsonClass(generateAdapter = true)
data class AuthUserDTO(
    @Json(name = "data") var data: User? = null
)
