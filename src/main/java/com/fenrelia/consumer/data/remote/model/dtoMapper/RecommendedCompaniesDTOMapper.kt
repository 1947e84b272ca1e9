/*
 * Converts between RecommendedCompaniesDTO and RecommendationsData by moving the DTO's data value
 * into recommendationsData and back, unchanged.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.RecommendedCompaniesDTO
import com.fenrelia.consumer.domain.models.RecommendationsData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class RecommendedCompaniesDTOMapper : DomainMapper<RecommendedCompaniesDTO, RecommendationsData> {
    override fun mapToDomainModel(model: RecommendedCompaniesDTO): RecommendationsData {
        // Named arguments set only recommendationsData; any other RecommendationsData parameters
        // keep their defaults, which must exist for this call to compile.
        return RecommendationsData(recommendationsData = model.data)
    }
    override fun mapFromDomainModel(domainModel: RecommendationsData): RecommendedCompaniesDTO {
        return RecommendedCompaniesDTO(data = domainModel.recommendationsData)
    }
}
