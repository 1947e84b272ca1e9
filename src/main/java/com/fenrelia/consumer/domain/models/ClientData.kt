/*
 * Carries an optional client plus optional error text and state response, all null by default.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.Client

data class ClientData(
    var clientData: Client? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
