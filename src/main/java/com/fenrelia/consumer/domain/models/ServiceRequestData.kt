/*
 * Bundles a request id and recommendation with optional error text and an error StateResponse, all
 * nullable and defaulting to null.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.Recommendation

data class ServiceRequestData(
    var requestId: String? = null,
    var recommendation: Recommendation? = null,
    val error: String? = null,
    val errorResponse: StateResponse ?= null
)
