/*
 * Converts between ClientAddressDTO and ClientAddressData, carrying a single address value from
 * the DTO's data to the domain's clientAddressData and back.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.ClientAddressDTO
import com.fenrelia.consumer.domain.models.ClientAddressData
import com.fenrelia.consumer.domain.models.util.DomainMapper

class ClientAddressDTOMapper : DomainMapper<ClientAddressDTO,ClientAddressData> {
    override fun mapFromDomainModel(domainModel: ClientAddressData): ClientAddressDTO {
        return ClientAddressDTO(
            data = domainModel.clientAddressData
        )
    }

    /**
     * Only clientAddressData is passed, and a null data reaches the constructor as null.
     */
    override fun mapToDomainModel(model: ClientAddressDTO): ClientAddressData =
        ClientAddressData(
            clientAddressData = model.data
        )

}
