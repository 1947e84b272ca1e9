/*
 * Wraps a list of ServiceCostDetails found under the JSON key "data", exposed in Kotlin as
 * dataService.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ServiceCostDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceCostDetailsDTO(
    @Json(name = "data")
    val dataService: List<ServiceCostDetails>? = null
)
