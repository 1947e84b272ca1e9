/*
 * Declares service search calls, some named for a local database and others not, all emitting a
 * Flow of Resource around SearchService.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.domain.models.SearchService
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface SearchRepository {

    suspend fun getServicesFromDb(): Flow<Resource<SearchService>>
    suspend fun getServicesFromDbOnSearch(searchParam: String): Flow<Resource<SearchService>>
    suspend fun getServices(): Flow<Resource<SearchService>>

    suspend fun getPopularServicesFromDb(): Flow<Resource<SearchService>>

    suspend fun getPopularServices(): Flow<Resource<SearchService>>

    suspend fun getServiceCategories(): Flow<Resource<SearchService>>

    /**
     * Child services are looked up by a numeric service id.
     */
    suspend fun childService(
        serviceId: Long,
    ) : Flow<Resource<SearchService>>

}
