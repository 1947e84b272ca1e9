/*
 * Holds a response body whose "data" key carries a list of client addresses; the list is null when
 * the key is absent.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.ClientAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ClientAddressListDTO(
    @Json(name = "data")
    var data: List<ClientAddress>? = null,
)
