/*
 * Review payload whose numeric value, comment and feedback are all required and mapped to
 * same-named JSON keys.
 */
package com.fenrelia.consumer.data.remote.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewFormRequest (
    @Json(name = "value")
    var value: Long,
    @Json(name = "comment")
    var comment: String,
    @Json(name = "feedback")
    var feedback: String

)
