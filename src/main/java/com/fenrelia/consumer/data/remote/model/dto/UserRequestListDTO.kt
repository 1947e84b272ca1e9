/*
 * Holds a response whose data field is a paged result of UserRequest items, decoded by Moshi with
 * a generated adapter.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.PageMetaData
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRequestListDTO(
    @Json(name = "data") var data: PageMetaData<UserRequest>? = null
)
