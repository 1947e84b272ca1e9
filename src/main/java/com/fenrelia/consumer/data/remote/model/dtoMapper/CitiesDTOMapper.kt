/*
 * Converts between CitiesDTO and Cities by passing the cities value straight between the DTO's
 * data and the domain model's cities field.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import com.fenrelia.consumer.data.remote.model.dto.CitiesDTO
import com.fenrelia.consumer.domain.models.Cities
import com.fenrelia.consumer.domain.models.util.DomainMapper

class CitiesDTOMapper : DomainMapper<CitiesDTO,Cities> {
    override fun mapFromDomainModel(domainModel: Cities): CitiesDTO {
        return CitiesDTO(
            data = domainModel.cities
        )
    }

    /**
     * model.data is passed as is, so a null there reaches the constructor as null.
     */
    override fun mapToDomainModel(model: CitiesDTO): Cities =
        Cities(
            cities = model.data
        )

}
