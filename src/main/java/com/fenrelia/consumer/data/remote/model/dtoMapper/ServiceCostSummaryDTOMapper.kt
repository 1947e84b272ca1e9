/*
 * Builds CostGuide from either the summary DTO or the details DTO, each setting a different field
 * from its dataService value; only the summary side converts back.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.ServiceCostDetailsDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceCostSummaryDTO
import com.fenrelia.consumer.domain.models.CostGuide
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class ServiceCostSummaryDTOMapper : DomainMapper<ServiceCostSummaryDTO, CostGuide> {
    override fun mapToDomainModel(model: ServiceCostSummaryDTO): CostGuide {
        return CostGuide(serviceCostSummary = model.dataService)
    }
    override fun mapFromDomainModel(domainModel: CostGuide): ServiceCostSummaryDTO {
        return ServiceCostSummaryDTO(dataService = domainModel.serviceCostSummary)
    }
    /**
     * Fills serviceCostDetails and leaves serviceCostSummary at its default, so passing this
     * result to mapFromDomainModel gives a DTO built from that default.
     */
    fun mapCostguideDetailsToDomainModel(model: ServiceCostDetailsDTO): CostGuide {
        return CostGuide(serviceCostDetails = model.dataService)
    }
}
