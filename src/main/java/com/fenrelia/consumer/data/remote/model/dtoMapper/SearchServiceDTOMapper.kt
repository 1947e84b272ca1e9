/*
 * Builds SearchService from two different responses. The search DTO fills searchServiceList and
 * the popular-services DTO fills popularServiceData, and each leaves the other field at its
 * default.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.PopularServiceListDTO
import com.fenrelia.consumer.data.remote.model.dto.SearchServiceDTO
import com.fenrelia.consumer.domain.models.SearchService
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class SearchServiceDTOMapper : DomainMapper<SearchServiceDTO, SearchService> {
    override fun mapToDomainModel(model: SearchServiceDTO): SearchService {
        return SearchService(searchServiceList = model.data)
    }
    /**
     * Reads only searchServiceList, so popular-service data has no path back to a DTO here.
     */
    override fun mapFromDomainModel(domainModel: SearchService): SearchServiceDTO {
        return SearchServiceDTO(data = domainModel.searchServiceList)
    }
    fun mapPopularServicesToDomainModel(model: PopularServiceListDTO): SearchService {
        return SearchService(popularServiceData = model.data)
    }
}
