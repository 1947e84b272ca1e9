package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ClientAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Envelope for a single ClientAddress under the key "data", null when absent.
 */
@JsonClass(generateAdapter = true)
data class ClientAddressDTO(
    @Json(name = "data") var data: ClientAddress? = null
)
