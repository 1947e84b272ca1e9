/*
 * Holds an answer string, or an error message or StateResponse instead.
 */
package com.fenrelia.consumer.domain.models

data class ServiceQuestionAnswerData(
    var data: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
