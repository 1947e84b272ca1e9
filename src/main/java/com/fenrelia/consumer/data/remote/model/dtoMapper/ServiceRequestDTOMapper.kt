/*
 * Wraps RestDTO.data as ServiceRequestData.requestId and unwraps it again, so the id passes
 * through untouched in both directions.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.domain.models.ServiceRequestData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class ServiceRequestDTOMapper : DomainMapper<RestDTO, ServiceRequestData> {
    override fun mapToDomainModel(model: RestDTO): ServiceRequestData {
        return ServiceRequestData(requestId = model.data)
    }
    /**
     * Any RestDTO fields other than data take their defaults when built here.
     */
    override fun mapFromDomainModel(domainModel: ServiceRequestData): RestDTO{
        return RestDTO(data = domainModel.requestId)
    }
}
