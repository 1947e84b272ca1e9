/*
 * Declares two cost guide lookups that take the same service uname and city id pair and both emit
 * a Flow of Resource around CostGuide.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.domain.models.CostGuide
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface CostGuideRepository {

    suspend fun getCostGuideData(
        serviceUname: String, cityId: Long
    ): Flow<Resource<CostGuide>>
    suspend fun getCostGuideDetailsData(
        serviceUname: String, cityId: Long
    ): Flow<Resource<CostGuide>>
}
