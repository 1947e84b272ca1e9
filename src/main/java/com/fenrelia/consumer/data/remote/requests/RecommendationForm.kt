/*
 * Request body of five values (cityUname, lat, lng, serviceUname and locationName). Each is
 * nullable and defaults to null, so any of them may be omitted.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class RecommendationForm(
    var cityUname: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var serviceUname: String? = null,
    var locationName: String? = null
)
