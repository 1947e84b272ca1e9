/*
 * Holds a client address result, as one address, a list of addresses, or error details, all
 * defaulting to null.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.ClientAddress

data class ClientAddressData(
    var clientAddressData: ClientAddress? = null,
    var listClientAddressData: List<ClientAddress>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
