/*
 * Turns each flow of remote jobs responses into a flow of Resource<ServiceRequestData> for callers
 * of JobsRepository. All four public methods map every emitted response the same way: a 200 with a
 * body becomes success, any other response with an error body becomes a Dialog error, and
 * everything else falls back to returnUnknownError, a Toast error. Only createServiceRequest
 * passes the body through the injected mapper; the others wrap the body's data field directly. No
 * state is kept between calls.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper
import com.fenrelia.consumer.data.remote.requests.RecommendationForm
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.data.remote.sources.JobsRemoteSource
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.ServiceRequestData
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.JobsRepository
import com.fenrelia.consumer.util.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class JobsRepositoryImpl @Inject constructor(
    private val jobsRemoteSource: JobsRemoteSource,
    private val serviceRequestDTOMapper: ServiceRequestDTOMapper,
) : JobsRepository {

    override suspend fun createServiceRequest(
        userFormRequest: UserFormRequest
    ): Flow<Resource<ServiceRequestData>> =
        jobsRemoteSource.createServiceRequest(userFormRequest).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                // Reached only when the status is exactly 200, so other 2xx codes such as 201 go
                // to the branches below.
                val restDTO = response.body()
                // A 200 with a null body counts as an unknown error, not as success.
                if (restDTO != null) {
                    Resource.success(serviceRequestDTOMapper.mapToDomainModel(restDTO))
                } else {
                    returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                // The error body's content is never read; it only selects the Dialog error instead
                // of the Toast fallback.
                Resource.error(
                    "Unknown error",
                    ServiceRequestData(errorResponse = StateResponse("Unknown error", ResponseType.Dialog))
                )
            } else {
                // Covers non-200 responses without an error body, such as a successful 204.
                returnUnknownError()
            }
        }

    override suspend fun getRecommendedPros(recommendationForm: RecommendationForm) =
        jobsRemoteSource.getRecommendedPros(recommendationForm).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                val restDTO = response.body()
                if (restDTO != null) {
                    // The body's data field goes into recommendation without the mapper that
                    // createServiceRequest uses.
                    Resource.success(ServiceRequestData(recommendation = restDTO.data))
                } else {
                    returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    ServiceRequestData(errorResponse = StateResponse("Unknown error", ResponseType.Dialog))
                )
            } else {
                returnUnknownError()
            }
        }

    /**
     * Handles responses exactly as getRecommendedPros does; only the remote call and its argument
     * differ.
     */
    override suspend fun getRecommendedProsByRequestId(requestUid: String) =
        jobsRemoteSource.getRecommendedProsByRequestId(requestUid).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                val restDTO = response.body()
                if (restDTO != null) {
                    Resource.success(ServiceRequestData(recommendation = restDTO.data))
                } else {
                    returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    ServiceRequestData(errorResponse = StateResponse("Unknown error", ResponseType.Dialog))
                )
            } else {
                returnUnknownError()
            }
        }

    override suspend fun verifyRequest(uid: String) =
        jobsRemoteSource.verifyRequest(uid).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                val restDTO = response.body()
                if (restDTO != null) {
                    // Here data is passed as the first constructor argument of ServiceRequestData
                    // rather than as recommendation.
                    Resource.success(ServiceRequestData(restDTO.data))
                } else {
                    returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    ServiceRequestData(errorResponse = StateResponse("Unknown error", ResponseType.Dialog))
                )
            } else {
                returnUnknownError()
            }
        }

    /**
     * This is the shared fallback for a null body and for a response with neither body nor error
     * body. It differs from the error-body branches only in using ResponseType.Toast.
     */
    private fun returnUnknownError() = Resource.error(
        "Unknown error",
        ServiceRequestData(errorResponse = StateResponse("Unknown error", ResponseType.Toast))
    )
}
