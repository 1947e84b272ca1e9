/*
 * Wraps one company page under the "data" key; data is mutable and defaults to null when the key
 * is missing.
 */
package com.fenrelia.consumer.data.remote.model.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.CompanyPage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CompanyDTO(
    @Json(name = "data")
    var data: CompanyPage? = null,
    )
