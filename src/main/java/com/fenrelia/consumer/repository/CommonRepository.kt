/*
 * Declares shared lookups for address suggestions, a location from a latitude and longitude pair,
 * and the city list. All of them return a Flow of Resource around CommonData.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.domain.models.CommonData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface CommonRepository {
    suspend fun getAddressAutoSuggestion(boundingBox: String, searchTerm: String): Flow<Resource<CommonData>>
    suspend fun getCurrentLocation(lat: Double, lng: Double): Flow<Resource<CommonData>>
    suspend fun getCities(): Flow<Resource<CommonData>>
}
