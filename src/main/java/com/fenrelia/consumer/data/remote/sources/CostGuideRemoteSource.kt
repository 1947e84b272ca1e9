/*
 * Reads cost guide data for a service in a city. Both methods take the same serviceUname and
 * cityId pair and differ only in returning a summary DTO or a details DTO.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.ServiceCostDetailsDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceCostSummaryDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface CostGuideRemoteSource {
    suspend fun getCostGuideData (
        serviceUname : String,
        cityId : Long
    ) : Flow<Response<ServiceCostSummaryDTO>>

    suspend fun getCostGuideDetailsData (
        serviceUname : String,
        cityId : Long
    ) : Flow<Response<ServiceCostDetailsDTO>>
}
