/*
 * Wraps two HtrServices calls, a cost summary and a cost details lookup by code and radius, in
 * cold flows that each emit one Retrofit Response. Nothing runs until a collector starts the flow.
 * Then the call is made, its details are logged at debug level, and the response is emitted.
 * Exceptions other than IllegalArgumentException become a value from failedResponse, so collectors
 * get them as an emitted item rather than a thrown error.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.ServiceCostDetailsDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceCostSummaryDTO
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * Holds only the injected service, so each collection of either flow makes a fresh call.
 */
class CostGuideRemoteSourceImpl @Inject constructor(private val htrServicesApi: HtrServices) :
    CostGuideRemoteSource {
    override suspend fun getCostGuideData(code: String, radius: Long): Flow<Response<ServiceCostSummaryDTO>> {
        return flow {
            // An unsuccessful HTTP status does not throw here; the collector must check
            // isSuccessful.
            val response = htrServicesApi.getCostGuideData(code, radius)
            Timber.d("Get cost guide summary impl: ${response.code()}")
            Timber.d("Get cost guide summary impl: ${response.message()}")
            Timber.d("Get cost guide summary impl: ${response.body()}")
            Timber.d("Get cost guide summary impl: ${response.raw()}")
            Timber.d("Get cost guide summary impl: ${response.isSuccessful}")
            Timber.d("Get cost guide summary impl: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")
            // Only IllegalArgumentException is propagated; other errors emit failedResponse.
            if (e is IllegalArgumentException) throw e
            // Only exceptions from the flow block above are caught; exceptions from the collector
            // pass through.
            emit(failedResponse(e))
        }
    }

    override suspend fun getCostGuideDetailsData(code: String, radius: Long):
            Flow<Response<ServiceCostDetailsDTO>> {
        // Matches the summary flow except for the service method and DTO type.
        return flow {
            val response =
                htrServicesApi.getAllCostSummaryDetails(code, radius)
            Timber.d("Get cost guide details impl: ${response.code()}")
            Timber.d("Get cost guide details impl impl: ${response.message()}")
            Timber.d("Get cost guide details impl impl: ${response.body()}")
            Timber.d("Get cost guide details impl impl: ${response.raw()}")
            Timber.d("Get cost guide details impl impl: ${response.isSuccessful}")
            Timber.d("Get cost guide details impl impl: ${response.errorBody()}")
            emit(response)
        }.catch { e ->
            Timber.d("error loading reserved event")
            // Only IllegalArgumentException is propagated; other errors emit failedResponse.
            if (e is IllegalArgumentException) throw e
            emit(failedResponse(e))
        }
    }
}
