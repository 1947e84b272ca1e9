/*
 * Fetches and creates a client record remotely; both calls return a ClientDTO in a Retrofit
 * Response, so one mapping can handle either result.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.ClientDTO
import com.fenrelia.consumer.data.remote.requests.ClientFormRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ClientRemoteSource {
    suspend fun getClient(userId : Long): Flow<Response<ClientDTO>>

    suspend fun createClient(clientFormRequest : ClientFormRequest): Flow<Response<ClientDTO>>
}
