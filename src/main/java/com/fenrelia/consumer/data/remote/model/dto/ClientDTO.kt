/*
 * Wraps a single client under the "data" key; the value is null when the response omits that key
 * or sends null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.Client
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ClientDTO(
    @Json(name = "data")
    val data: Client? = null,
)
