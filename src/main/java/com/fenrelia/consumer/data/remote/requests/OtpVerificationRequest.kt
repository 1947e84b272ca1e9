/*
 * Request body with two required strings, t and v, serialized under those same JSON keys.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OtpVerificationRequest(
    var t: String,
    var v: String
)
