/*
 * Converts between CompanyDTO and CompanyDetailsData by moving the value between the DTO's data
 * and the domain's companyDetailsData field.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.CompanyDTO
import com.fenrelia.consumer.domain.models.CompanyDetailsData
import com.fenrelia.consumer.domain.models.util.DomainMapper

class CompanyDetailsDTOMapper : DomainMapper<CompanyDTO,CompanyDetailsData> {
    override fun mapFromDomainModel(domainModel: CompanyDetailsData): CompanyDTO {
        return CompanyDTO(
            data = domainModel.companyDetailsData
        )
    }

    /**
     * model.data is passed unchanged, so a null there reaches the constructor as null.
     */
    override fun mapToDomainModel(model: CompanyDTO): CompanyDetailsData =
        CompanyDetailsData(
            companyDetailsData = model.data
        )

}
