/*
 * Moves ServiceQuestionDTO.data into ServiceQuestionsData.serviceQuestionsData and back;
 * ServiceQuestionAnswerDTOMapper fills a different field of the same domain type from RestDTO.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.ServiceQuestionDTO
import com.fenrelia.consumer.domain.models.ServiceQuestionsData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class ServiceQuestionsDTOMapper : DomainMapper<ServiceQuestionDTO, ServiceQuestionsData> {
    /**
     * Other ServiceQuestionsData fields, including serviceQuestionAnswerData, keep their
     * constructor defaults.
     */
    override fun mapToDomainModel(model: ServiceQuestionDTO): ServiceQuestionsData {
        return ServiceQuestionsData(serviceQuestionsData = model.data)
    }
    override fun mapFromDomainModel(domainModel: ServiceQuestionsData): ServiceQuestionDTO{
        return ServiceQuestionDTO(data = domainModel.serviceQuestionsData)
    }
}
