/*
 * Wraps the two client-address calls on HtrServices in cold flows that each make one request per
 * collection, log the Retrofit Response's code, message, body, raw response, success flag and
 * error body, and then emit that Response once. A non-2xx Response is still emitted as it is,
 * because Retrofit reports it through isSuccessful rather than by throwing. Upstream exceptions go
 * to catch: IllegalArgumentException reaches the collector, and anything else becomes one emitted
 * failedResponse(cause).
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.ClientAddressDTO
import com.fenrelia.consumer.data.remote.model.dto.ClientAddressListDTO
import com.fenrelia.consumer.data.remote.requests.ClientAddressRequest
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.ClientAddressRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class ClientAddressRemoteSourceImpl @Inject constructor(
    private val htrServices: HtrServices
) : ClientAddressRemoteSource {


    override suspend fun createClientAddress(
        clientId: Long,
        request: ClientAddressRequest
    ):  Flow<Response<ClientAddressDTO>> = flow {
        // This runs when the flow is collected, not when createClientAddress is called, so
        // collecting twice sends the request twice.
        val response = htrServices.createClientAddress(clientId,request)
        Timber.d("create address impl: ${response.code()}")
        Timber.d("create address impl: ${response.message()}")
        Timber.d("create address impl: ${response.body()}")
        Timber.d("create address impl: ${response.raw()}")
        Timber.d("create address impl: ${response.isSuccessful}")
        Timber.d("create address impl: ${response.errorBody()}")
        emit(response)
    }.catch { cause ->
        Timber.d("error loading reserved event")
        // IllegalArgumentException is rethrown; any other failure, such as an IOException from
        // the call, is emitted as failedResponse, an error Response.
        when (cause) {
            is IllegalArgumentException -> throw cause
        }
        // This value is emitted in place of the Response, so the collector still gets exactly one
        // value for a call that failed.
        emit(failedResponse(cause))
    }

    override suspend fun getClientAddress(
        clientId: Long,
        query: String
    ): Flow<Response<ClientAddressListDTO>> = flow {
        // ClientAddressListDTO is present only when isSuccessful is true; on an error code, body()
        // is null and the payload is in errorBody().
        val response = htrServices.getClientAddress(clientId,query)
        Timber.d("address impl: ${response.code()}")
        Timber.d("address impl: ${response.message()}")
        Timber.d("address impl: ${response.body()}")
        Timber.d("address impl: ${response.raw()}")
        Timber.d("address impl: ${response.isSuccessful}")
        Timber.d("address impl: ${response.errorBody()}")
        emit(response)
    }.catch { cause ->
        Timber.d("error loading reserved event")
        // Same rule as above: other errors are emitted as failedResponse.
        when (cause) {
            is IllegalArgumentException -> throw cause
        }
        emit(failedResponse(cause))
    }
}
