/*
 * Declares the network calls that create and read a client's stored addresses, each result wrapped
 * in a Retrofit Response inside a Flow.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.ClientAddressDTO
import com.fenrelia.consumer.data.remote.model.dto.ClientAddressListDTO
import com.fenrelia.consumer.data.remote.requests.ClientAddressRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ClientAddressRemoteSource {
    suspend fun createClientAddress(
        clientId: Long,
        clientAddressRequest: ClientAddressRequest
    ): Flow<Response<ClientAddressDTO>>
    /**
     * Takes cityUname as well as clientId, and returns the list DTO instead of a single
     * ClientAddressDTO.
     */
    suspend fun getClientAddress(
        clientId: Long,
        cityUname: String
    ): Flow<Response<ClientAddressListDTO>>
}
