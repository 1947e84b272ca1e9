/*
 * Fetches the questions for a service and stores a request's answers, each returned as a Flow of a
 * Retrofit Response.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceQuestionDTO
import com.fenrelia.consumer.data.remote.requests.StoreServiceQuestionAnswerRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ServiceQuestionsRemoteSource {
    suspend fun getServiceQuestions(
        serviceId: Long
    ): Flow<Response<ServiceQuestionDTO>>

    /**
     * Answers are keyed by a String requestId, while questions are fetched by a Long serviceId.
     */
    suspend fun storeQuestionAnswers(
        requestId: String,
        serviceQuestionAnswerRequest: StoreServiceQuestionAnswerRequest
    ): Flow<Response<RestDTO>>
}
