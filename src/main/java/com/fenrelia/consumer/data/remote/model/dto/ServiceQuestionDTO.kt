/*
 * Holds the optional list of ServiceQuestions read from a response's "data" key; absent means
 * null.
 */
package com.fenrelia.consumer.data.remote.model.dto

import com.fenrelia.consumer.data.remote.model.ServiceQuestions
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceQuestionDTO(
    @Json(name = "data")
    val data: List<ServiceQuestions>? = null,
)
