/*
 * Carries a rating-form response: the rating info under "data", plus status, code and the JSON
 * "message" key, which lands in error.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.CompanyRatingInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyRatingFormDTO(
    @Json(name = "data") var data: CompanyRatingInfo? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "message") var error: String? = null,
    @Json(name = "code") var code: String? = null,
)
