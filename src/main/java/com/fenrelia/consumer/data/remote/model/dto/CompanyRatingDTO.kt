/*
 * Wraps a response whose "data" key holds a page of company ratings; a missing key leaves the
 * property null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.CompanyRating
import com.fenrelia.consumer.data.remote.model.PageMetaData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyRatingDTO(
    @Json(name = "data") var data: PageMetaData<CompanyRating>? = null
)
