/*
 * Moshi-serializable model holding one optional label, null by default.
 */
package com.fenrelia.consumer.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HereAddress(
    @Json(name = "label")
    var label: String? = null
)
