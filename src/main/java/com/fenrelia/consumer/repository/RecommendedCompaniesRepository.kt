/*
 * Declares recommendation lookup, service question answer updates and enquiry confirmation. Each
 * call returns a Flow of Resource around its own result type.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import com.fenrelia.consumer.domain.models.ConfirmedEnquiryData
import com.fenrelia.consumer.domain.models.RecommendationsData
import com.fenrelia.consumer.domain.models.ServiceQuestionAnswerData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface RecommendedCompaniesRepository {

    suspend fun getRecommendations(requestId: String): Flow<Resource<RecommendationsData>>

    /**
     * Takes the request uid as a String together with the answer form, matching the String request
     * ids used by the other two methods.
     */
    suspend fun updateServiceQuestionAnswerToRequest(
        requestUid: String,
        requestServiceQuestionForm: RequestServiceQuestionForm
    ): Flow<Resource<ServiceQuestionAnswerData>>

    suspend fun confirmEnquiry(
        requestId: String,
        confirmUserRequest: ConfirmUserRequest
    ): Flow<Resource<ConfirmedEnquiryData>>

}
