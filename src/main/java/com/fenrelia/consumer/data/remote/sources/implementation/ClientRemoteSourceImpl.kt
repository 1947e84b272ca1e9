/*
 * Exposes client creation and lookup on HtrServices as cold flows that make one request per
 * collection, log the Response fields and emit the Response, including non-2xx ones. getClient
 * turns any exception other than IllegalArgumentException into an emitted failedResponse(cause).
 * createClient has no catch, so every exception from its call reaches the collector.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.ClientDTO
import com.fenrelia.consumer.data.remote.requests.ClientFormRequest
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.ClientRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class ClientRemoteSourceImpl @Inject constructor(
    private val htrServicesApi: HtrServices
) : ClientRemoteSource {

    override suspend fun createClient(
        request: ClientFormRequest
    ): Flow<Response<ClientDTO>> = flow {
        // With no catch on this flow, a network or conversion exception thrown here propagates to
        // whoever collects it instead of becoming an emitted value.
        val response = htrServicesApi.createClient(request)
        Timber.d("Client impl: ${response.code()}")
        Timber.d("Client impl: ${response.message()}")
        Timber.d("Client impl: ${response.body()}")
        Timber.d("Client impl: ${response.raw()}")
        Timber.d("Client impl: ${response.isSuccessful}")
        Timber.d("Client impl: ${response.errorBody()}")
        emit(response)
    }

    override suspend fun getClient(
        clientId: Long,
    ): Flow<Response<ClientDTO>> = flow {
        // This runs on each collection, and an HTTP error such as 404 still arrives as a Response
        // with isSuccessful false, not through catch.
        val response = htrServicesApi.getClient(clientId)
        Timber.d("Client impl: ${response.code()}")
        Timber.d("Client impl: ${response.message()}")
        Timber.d("Client impl: ${response.body()}")
        Timber.d("Client impl: ${response.raw()}")
        Timber.d("Client impl: ${response.isSuccessful}")
        Timber.d("Client impl: ${response.errorBody()}")
        emit(response)
    }.catch { cause ->
        Timber.d("error loading reserved event")
        // Only IllegalArgumentException is rethrown; any other failure is emitted as
        // failedResponse, an error Response.
        when (cause) {
            is IllegalArgumentException -> throw cause
        }
        emit(failedResponse(cause))
    }
}
