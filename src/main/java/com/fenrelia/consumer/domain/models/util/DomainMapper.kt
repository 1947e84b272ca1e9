/*
 * Converts between a model type T and its DomainModel, in both directions.
 */
package com.fenrelia.consumer.domain.models.util

interface DomainMapper<T, DomainModel> {

    fun mapToDomainModel(model: T): DomainModel

    fun mapFromDomainModel(domainModel: DomainModel): T
}
