/*
 * Holds one response body whose data is a list of RecommendedCompanies, alongside status, code and
 * the message key stored as error; every field defaults to null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.RecommendedCompanies
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedCompaniesDTO(
    @Json(name = "data")
    var data: List<RecommendedCompanies>? = null,
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "message")
    var error: String? = null,
    @Json(name = "code")
    var code: String? = null

)
