/*
 * Pairs a list of ServiceQuestions and an answer string with an error message or StateResponse;
 * unlike SearchService, it is not Parcelable.
 */
package com.fenrelia.consumer.domain.models

import com.fenrelia.consumer.data.remote.model.ServiceQuestions

data class ServiceQuestionsData(
    var serviceQuestionsData: List<ServiceQuestions>? = null,
    var serviceQuestionAnswerData: String? = null,
    val error: String? = null,
    val errorResponse: StateResponse? = null
)
