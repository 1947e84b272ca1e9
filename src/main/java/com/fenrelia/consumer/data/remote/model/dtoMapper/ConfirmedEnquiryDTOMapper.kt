/*
 * Converts between RestDTO and ConfirmedEnquiryData, so here RestDTO's data carries the confirmed
 * enquiry value in both directions.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.domain.models.ConfirmedEnquiryData
import com.fenrelia.consumer.domain.models.util.DomainMapper

class ConfirmedEnquiryDTOMapper : DomainMapper<RestDTO,ConfirmedEnquiryData> {
    override fun mapFromDomainModel(domainModel: ConfirmedEnquiryData): RestDTO {
        return RestDTO(
            data = domainModel.confirmedEnquiryData
        )
    }

    /**
     * model.data is passed unchanged, so a null there reaches the constructor as null.
     */
    override fun mapToDomainModel(model: RestDTO): ConfirmedEnquiryData =
        ConfirmedEnquiryData(
            confirmedEnquiryData = model.data
        )

}
