/*
 * Converts between ClientAddressListDTO and ClientAddressData through its listClientAddressData
 * field, so the domain type used by ClientAddressDTOMapper also carries address lists.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.ClientAddressListDTO
import com.fenrelia.consumer.domain.models.ClientAddressData
import com.fenrelia.consumer.domain.models.util.DomainMapper

class ClientAddressListDTOMapper : DomainMapper<ClientAddressListDTO,ClientAddressData> {
    override fun mapFromDomainModel(domainModel: ClientAddressData): ClientAddressListDTO {
        return ClientAddressListDTO(
            data = domainModel.listClientAddressData
        )
    }

    /**
     * Only listClientAddressData is passed, and a null data reaches the constructor as null.
     */
    override fun mapToDomainModel(model: ClientAddressListDTO): ClientAddressData =
        ClientAddressData(
            listClientAddressData = model.data
        )

}
