/*
 * Turns each HTTP response from the remote source into a Resource holding a CostGuide, for both
 * the summary and the details request. A 200 response with a body is mapped to a success by the
 * DTO mapper. A response with an error body becomes an error with ResponseType.None. Any other
 * case becomes the shared Toast error.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper
import com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource
import com.fenrelia.consumer.domain.models.CostGuide
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.CostGuideRepository
import com.fenrelia.consumer.util.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class CostGuideRepositoryImpl @Inject constructor(
    private val costGuideRemoteSource: CostGuideRemoteSource,
    private val serviceCostSummaryDTOMapper: ServiceCostSummaryDTOMapper
) : CostGuideRepository {

    /**
     * Fallback error whose StateResponse uses ResponseType.Toast, reached when a 200 has no body
     * or a response has no error body.
     */
    private fun returnUnknownError(): Resource<CostGuide> {
        return Resource.error(
            "Unknown error", CostGuide(
                errorResponse = StateResponse(
                    "Unknown error",
                    ResponseType.Toast
                )
            )
        )
    }

    /**
     * Mapping runs on each emission as the flow is collected, and a successful non-200 code such
     * as 201 has no error body, so it ends in the Toast error.
     */
    override suspend fun getCostGuideData(
        serviceUname: String, cityId: Long
    ): Flow<Resource<CostGuide>> {
        return costGuideRemoteSource.getCostGuideData(
            serviceUname, cityId
        ).map { serviceCostResponse ->
            if (serviceCostResponse.isSuccessful && serviceCostResponse.code() == 200) {
                // A null body on a 200 falls through the elvis to the Toast error instead of a
                // success.
                serviceCostResponse.body()?.let {
                    Resource.success(serviceCostSummaryDTOMapper.mapToDomainModel(it))
                } ?: returnUnknownError()
            } else if (serviceCostResponse.errorBody() != null) {
                // Differs from the fallback only in its ResponseType, and the error body's
                // contents are never read.
                Resource.error(
                    "Unknown error",
                    CostGuide(errorResponse = StateResponse("Unknown error", ResponseType.None))
                )
            } else {
                returnUnknownError()
            }
        }
    }

    /**
     * Same branching as getCostGuideData, but the body goes through
     * mapCostguideDetailsToDomainModel.
     */
    override suspend fun getCostGuideDetailsData(
        serviceUname: String, cityId: Long
    ): Flow<Resource<CostGuide>> {
        return costGuideRemoteSource.getCostGuideDetailsData(
            serviceUname, cityId
        ).map { costGuideResponse ->
            if (costGuideResponse.isSuccessful && costGuideResponse.code() == 200) {
                costGuideResponse.body()?.let {
                    Resource.success(serviceCostSummaryDTOMapper.mapCostguideDetailsToDomainModel(it))
                } ?: returnUnknownError()
            } else if (costGuideResponse.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    CostGuide(errorResponse = StateResponse("Unknown error", ResponseType.None))
                )
            } else {
                returnUnknownError()
            }
        }
    }
}
