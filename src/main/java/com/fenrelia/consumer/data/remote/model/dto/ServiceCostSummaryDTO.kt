/*
 * Holds one ServiceCostSummary read from the JSON key "data" under the Kotlin name dataService,
 * and is null when the key is absent.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ServiceCostSummary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceCostSummaryDTO(
    @Json(name = "data")
    val dataService: ServiceCostSummary? = null
)
