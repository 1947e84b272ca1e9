/*
 * Wraps a list of HereLocation results, or an error string and StateResponse, and every field
 * defaults to null.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.HereLocation

data class HereLocationData(
    var hereLocationData: List<HereLocation>? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
