/*
 * Holds a city list or error details; the list can be reassigned.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.City

data class Cities(
    var cities: List<City>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
