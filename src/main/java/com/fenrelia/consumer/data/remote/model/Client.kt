/*
 * Holds a client's id, first name and phone number, all nullable with null defaults, so any subset
 * of the keys parses.
 */
package com.fenrelia.consumer.data.remote.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class Client(
    @Json(name = "id")          var id: Long? = null,
    @Json(name = "firstName")   var firstName: String? = null,
    @Json(name = "phoneNumber") var phoneNumber: Long? = null,
)
