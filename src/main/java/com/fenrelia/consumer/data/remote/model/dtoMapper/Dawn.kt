/*
 * Holds one nullable string read from and written to the JSON key "t", defaulting to null.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Dawn(
  @Json(name = "t")
  var t: String? = null
)
