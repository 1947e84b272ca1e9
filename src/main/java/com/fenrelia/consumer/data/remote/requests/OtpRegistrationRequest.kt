/*
 * Request body that carries a phone number and a name, both required, with a Moshi adapter
 * generated for it.
 */
package com.fenrelia.consumer.data.remote.requests

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OtpRegistrationRequest(
    var phoneNumber: String,
    var name: String
)
