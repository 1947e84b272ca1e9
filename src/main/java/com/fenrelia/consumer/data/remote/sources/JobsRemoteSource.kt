/*
 * Declares the remote calls that get recommended pros, create a service request and verify it,
 * each returned as a Flow of a Retrofit Response.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.RecommendationDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.requests.RecommendationForm
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface JobsRemoteSource {
    suspend fun getRecommendedPros(
        recommendationForm: RecommendationForm
    ): Flow<Response<RecommendationDTO>>

    /**
     * Takes a requestId string instead of a RecommendationForm, yet yields the same
     * RecommendationDTO as getRecommendedPros.
     */
    suspend fun getRecommendedProsByRequestId(
        requestId: String
    ): Flow<Response<RecommendationDTO>>

    suspend fun createServiceRequest(
        userFormRequest: UserFormRequest
    ): Flow<Response<RestDTO>>
    suspend fun verifyRequest(
        uid: String
    ): Flow<Response<RestDTO>>
}
