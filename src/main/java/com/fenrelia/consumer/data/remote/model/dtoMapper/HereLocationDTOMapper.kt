/*
 * Converts between HereLocationDTO and HereLocationData by passing one value straight across in
 * each direction, with no transformation.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.HereLocationDTO
import com.fenrelia.consumer.domain.models.HereLocationData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class HereLocationDTOMapper : DomainMapper<HereLocationDTO, HereLocationData> {
    /**
     * Passes model.items as the first positional constructor argument, so reordering
     * HereLocationData's parameters would change which field receives it.
     */
    override fun mapToDomainModel(model: HereLocationDTO): HereLocationData {
        return HereLocationData(model.items)
    }

    override fun mapFromDomainModel(domainModel: HereLocationData): HereLocationDTO {
        return HereLocationDTO(domainModel.hereLocationData)
    }
}
