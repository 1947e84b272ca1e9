/*
 * Moves UserRequestDTO.data into ProjectsData.projectData and back; other ProjectsData fields are
 * left to their constructor defaults.
 */
package com.fenrelia.consumer.data.remote.model.dtoMapper

import androidx.compose.runtime.internal.StabilityInferred
import com.fenrelia.consumer.data.remote.model.dto.UserRequestDTO
import com.fenrelia.consumer.domain.models.ProjectsData
import com.fenrelia.consumer.domain.models.util.DomainMapper

@StabilityInferred(parameters = 0)
class ProjectDTOMapper : DomainMapper<UserRequestDTO, ProjectsData> {
    override fun mapToDomainModel(model: UserRequestDTO): ProjectsData {
        return ProjectsData(projectData = model.data)
    }
    /**
     * Only projectData is read, so a ProjectsData filled through projectsData yields a DTO
     * carrying projectData's value instead.
     */
    override fun mapFromDomainModel(domainModel: ProjectsData): UserRequestDTO {
        return UserRequestDTO(data = domainModel.projectData)
    }
}
