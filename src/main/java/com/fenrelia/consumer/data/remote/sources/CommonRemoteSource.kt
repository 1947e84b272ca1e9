/*
 * Groups shared lookups: the city list, a location for a latitude and longitude pair, and location
 * suggestions, each delivered as a Flow of a Retrofit Response.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.CitiesDTO
import com.fenrelia.consumer.data.remote.model.dto.HereLocationDTO
import com.fenrelia.consumer.data.remote.model.dto.LocationDTO
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface CommonRemoteSource {
    suspend fun getCities(): Flow<Response<CitiesDTO>>
    suspend fun getCurrentLocation(
        lat: Double,
        lng: Double
    ): Flow<Response<LocationDTO>>

    /**
     * Takes the request target as a single string, hereUrl, instead of separate query fields.
     */
    suspend fun getLocationAutoSuggestion(
        hereUrl: String
    ): Flow<Response<HereLocationDTO>>
}
