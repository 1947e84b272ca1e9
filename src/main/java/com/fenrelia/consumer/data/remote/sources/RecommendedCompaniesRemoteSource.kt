/*
 * Reads recommended companies for a request and posts the user's confirmation and service-question
 * answers; each call yields a Flow of a Retrofit Response.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.RecommendedCompaniesDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface RecommendedCompaniesRemoteSource {
    suspend fun getRecommendations(
        requestId: String
    ): Flow<Response<RecommendedCompaniesDTO>>

    /**
     * Both write methods return only a RestDTO, so callers learn the outcome from the response
     * status and that DTO.
     */
    suspend fun confirmEnquiry(
        requestId: String,
        confirmUserRequest: ConfirmUserRequest
    ): Flow<Response<RestDTO>>

    suspend fun updateServiceQuestionAnswerToRequest(
        requestUid: String,
        requestServiceQuestionForm : RequestServiceQuestionForm
    ): Flow<Response<RestDTO>>
}
