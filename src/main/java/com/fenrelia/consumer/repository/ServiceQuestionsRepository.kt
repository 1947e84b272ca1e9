/*
 * Declares loading the questions for a service by numeric id and storing answers against a String
 * request id. Both return a Flow of Resource around ServiceQuestionsData.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.StoreServiceQuestionAnswerRequest
import com.fenrelia.consumer.domain.models.ServiceQuestionsData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface ServiceQuestionsRepository {
    suspend fun getServiceQuestions(serviceId: Long): Flow<Resource<ServiceQuestionsData>>

    suspend fun storeServiceQuestionAnswers(
        requestId: String,
        serviceQuestionAnswerRequest: StoreServiceQuestionAnswerRequest
    ): Flow<Resource<ServiceQuestionsData>>

}
