/*
 * Converts between ClientDTO and ClientData by moving one value between the DTO's data and the
 * domain's clientData field in each direction.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.ClientDTO
import com.fenrelia.consumer.domain.models.ClientData
import com.fenrelia.consumer.domain.models.util.DomainMapper

class ClientDTOMapper : DomainMapper<ClientDTO,ClientData> {
    override fun mapFromDomainModel(domainModel: ClientData): ClientDTO {
        return ClientDTO(
            data = domainModel.clientData
        )
    }

    /**
     * model.data is passed as is, so a null there arrives as null.
     */
    override fun mapToDomainModel(model: ClientDTO): ClientData =
        ClientData(
            clientData = model.data
        )

}
