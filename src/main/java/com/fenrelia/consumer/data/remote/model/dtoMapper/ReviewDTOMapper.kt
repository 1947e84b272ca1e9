/*
 * Converts between ReviewDTO and ReviewData by moving data into reviewData and back, with no
 * transformation in either direction.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.ReviewDTO
import com.fenrelia.consumer.domain.models.ReviewData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class ReviewDTOMapper : DomainMapper<ReviewDTO, ReviewData> {
    /**
     * Mapping to domain and back yields a DTO with the same data value.
     */
    override fun mapToDomainModel(model: ReviewDTO): ReviewData {
        return ReviewData(reviewData = model.data)
    }
    override fun mapFromDomainModel(domainModel: ReviewData): ReviewDTO {
        return ReviewDTO(data = domainModel.reviewData)
    }
}
