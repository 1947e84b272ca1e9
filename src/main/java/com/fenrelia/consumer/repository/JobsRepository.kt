/*
 * Declares service request creation, verification and recommended pro lookups, all as suspend
 * functions emitting Resource-wrapped ServiceRequestData through a Flow.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.RecommendationForm
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.domain.models.ServiceRequestData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface JobsRepository {

    suspend fun createServiceRequest(userFormRequest: UserFormRequest): Flow<Resource<ServiceRequestData>>
    suspend fun verifyRequest(uid: String): Flow<Resource<ServiceRequestData>>
    suspend fun getRecommendedPros(recommendationForm: RecommendationForm): Flow<Resource<ServiceRequestData>>
    /**
     * Unlike getRecommendedPros, which takes a RecommendationForm, this looks up pros by a request
     * uid string.
     */
    suspend fun getRecommendedProsByRequestId(requestUid: String): Flow<Resource<ServiceRequestData>>

}
