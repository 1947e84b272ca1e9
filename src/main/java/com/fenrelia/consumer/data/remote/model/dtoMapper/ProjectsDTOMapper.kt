/*
 * Moves UserRequestListMiniDTO.data into ProjectsData.projectsData and back; ProjectDTOMapper
 * fills projectData on the same domain type instead.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.UserRequestListMiniDTO
import com.fenrelia.consumer.domain.models.ProjectsData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class ProjectsDTOMapper : DomainMapper<UserRequestListMiniDTO, ProjectsData> {
    override fun mapToDomainModel(model: UserRequestListMiniDTO): ProjectsData {
        return ProjectsData(projectsData = model.data)
    }
    /**
     * Reads only projectsData, so whatever projectData holds is dropped when converting back.
     */
    override fun mapFromDomainModel(domainModel: ProjectsData): UserRequestListMiniDTO {
        return UserRequestListMiniDTO(data = domainModel.projectsData)
    }
}
