/*
 * Moves RestDTO.data into ServiceQuestionsData.serviceQuestionAnswerData and back.
 * ServiceRequestDTOMapper reads the same RestDTO.data as a request id, so the caller decides which
 * meaning applies.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.domain.models.ServiceQuestionsData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class ServiceQuestionAnswerDTOMapper : DomainMapper<RestDTO, ServiceQuestionsData> {
    override fun mapToDomainModel(model: RestDTO): ServiceQuestionsData {
        return ServiceQuestionsData(serviceQuestionAnswerData = model.data)
    }
    /**
     * Reads only serviceQuestionAnswerData, ignoring serviceQuestionsData.
     */
    override fun mapFromDomainModel(domainModel: ServiceQuestionsData): RestDTO{
        return RestDTO(data = domainModel.serviceQuestionAnswerData)
    }
}
