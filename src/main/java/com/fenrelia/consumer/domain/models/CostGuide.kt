/*
 * Carries a service cost summary and per-service cost details, or an error string and
 * StateResponse, and all four fields default to null.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.ServiceCostDetails
import com.fenrelia.consumer.data.remote.model.ServiceCostSummary

data class CostGuide(
    var serviceCostSummary: ServiceCostSummary? = null,
    var serviceCostDetails: List<ServiceCostDetails>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
