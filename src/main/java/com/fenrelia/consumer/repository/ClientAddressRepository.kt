/*
 * Declares how client addresses are created and fetched. Both suspend functions yield a Flow of
 * Resource around ClientAddressData, looking addresses up by a city uname string.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.ClientAddressRequest
import com.fenrelia.consumer.domain.models.ClientAddressData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface ClientAddressRepository {

    suspend fun createClientAddress(clientAddressRequest: ClientAddressRequest): Flow<Resource<ClientAddressData>>

    suspend fun getClientAddress(cityUname : String): Flow<Resource<ClientAddressData>>

}
