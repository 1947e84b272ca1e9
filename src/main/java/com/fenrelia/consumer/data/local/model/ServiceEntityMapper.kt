/*
 * Converts ServiceEntity to ServiceData and back, copying only id, name, uname and cover template.
 */
package com.fenrelia.consumer.data.local.model

import com.fenrelia.consumer.domain.models.ServiceData
import com.fenrelia.consumer.domain.models.util.DomainMapper

class ServiceEntityMapper: DomainMapper<ServiceEntity, ServiceData> {
    override fun mapFromDomainModel(domainModel: ServiceData): ServiceEntity {
        // connection and connectionStrategy are left null; an id copied as null lets Room generate
        // one on insert.
        return ServiceEntity(
            id  = domainModel.id,
            name = domainModel.name,
            uname = domainModel.uname,
            coverImageUriTemplate = domainModel.coverImageUriTemplate
        )

    }

    override fun mapToDomainModel(model: ServiceEntity): ServiceData {
          // Both connection fields are dropped when building ServiceData.
          return ServiceData(
              id = model.id,
              name =model.name,
              coverImageUriTemplate = model.coverImageUriTemplate,
              uname = model.uname
          )
    }
}
