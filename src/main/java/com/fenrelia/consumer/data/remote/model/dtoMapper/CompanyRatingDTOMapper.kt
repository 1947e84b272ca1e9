/*
 * Converts between CompanyRatingDTO and CompanyRatingData by moving one value between the DTO's
 * data and the domain's companyRatingData field in each direction.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.CompanyRatingDTO
import com.fenrelia.consumer.domain.models.CompanyRatingData
import com.fenrelia.consumer.domain.models.util.DomainMapper

class CompanyRatingDTOMapper : DomainMapper<CompanyRatingDTO,CompanyRatingData> {
    override fun mapFromDomainModel(domainModel: CompanyRatingData): CompanyRatingDTO {
        return CompanyRatingDTO(
            data = domainModel.companyRatingData
        )
    }

    /**
     * model.data is passed unchanged, so a null there reaches the constructor as null.
     */
    override fun mapToDomainModel(model: CompanyRatingDTO): CompanyRatingData =
        CompanyRatingData(
            companyRatingData = model.data
        )

}
