/*
 * Read-only search lookups: categories, the child services of a service id, all searchable
 * services and popular services, each as a Flow of a Retrofit Response.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.CategoriesDTO
import com.fenrelia.consumer.data.remote.model.dto.PopularServiceListDTO
import com.fenrelia.consumer.data.remote.model.dto.SearchServiceDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface SearchRemoteSource {
    suspend fun getServiceCategories(): Flow<Response<CategoriesDTO>>

    suspend fun childServices(serviceId: Long): Flow<Response<SearchServiceDTO>>

    /**
     * Takes no query, unlike childServices, yet returns the same SearchServiceDTO.
     */
    suspend fun searchServices(): Flow<Response<SearchServiceDTO>>

    suspend fun getPopularServices(): Flow<Response<PopularServiceListDTO>>
}
