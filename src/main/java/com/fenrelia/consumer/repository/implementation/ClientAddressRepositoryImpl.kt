/*
 * Creates and fetches client addresses over the remote source, using the client id read from the
 * local auth-token table. Each operation reads that id first. If no token row is found, it returns
 * a flow that emits a single error and makes no remote call. Otherwise it maps each HTTP response
 * from the remote flow into a Resource. Only a successful 200 with a body becomes a success; a
 * response with an error body becomes a Toast-typed error, and every other case becomes the
 * None-typed error.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressListDTOMapper
import com.fenrelia.consumer.data.remote.requests.ClientAddressRequest
import com.fenrelia.consumer.data.remote.sources.ClientAddressRemoteSource
import com.fenrelia.consumer.domain.models.ClientAddressData
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.ClientAddressRepository
import com.fenrelia.consumer.util.Resource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class ClientAddressRepositoryImpl @Inject constructor(
    private val clientAddressRemoteSource: ClientAddressRemoteSource,
    private val clientAddressDTOMapper: ClientAddressDTOMapper,
    private val clientAddressListDTOMapper: ClientAddressListDTOMapper,
    private val authTokenDao: AuthTokenDao
) : ClientAddressRepository {

    // Client id of the stored auth token, or null when none is stored
    private suspend fun getDataFromDb(): Long? {
        // Looks up the token row stored under primary key 0; the client id comes from that row
        // alone.
        val data = authTokenDao.searchByPk(0)
        if (data != null) {
            return data.clientId
        }
        return null
    }

    /**
     * Builds the fallback error with no address fields and ResponseType.None, which sets it apart
     * from the Toast-typed error used when the server sends an error body.
     */
    private fun returnUnknownError(): Resource<ClientAddressData> {
        return Resource.error(
            "Unknown error",
            ClientAddressData(
                null,
                null,
                null,
                StateResponse("Unknown error", ResponseType.None)
            )
        )
    }

    override suspend fun createClientAddress(clientAddressRequest: ClientAddressRequest): Flow<Resource<ClientAddressData>> {
        // With no stored token, the caller gets a flow of exactly one error instead of a remote
        // request.
        if (getDataFromDb() == null) {
            return flow {
                emit(
                    returnUnknownError()
                )
            }
        }

        // Each response is converted on its own, so the result emits one Resource per response
        // from the remote flow.
        return clientAddressRemoteSource.createClientAddress(getDataFromDb()!!, clientAddressRequest)
            .map { response ->

                if (response.isSuccessful && response.code() == 200) {
                    // A 200 whose body is null falls back to the unknown error, not a success.
                    response.body()?.let {
                        Resource.success(
                            clientAddressDTOMapper.mapToDomainModel(it)
                        )
                    } ?: returnUnknownError()
                } else if (response.errorBody() != null) {
                    // For example, a 404 that carries an error body ends up here as a Toast-typed
                    // error; the error body's content is never read.
                    return@map Resource.error(
                        "Unknown error",
                        ClientAddressData(
                            null,
                            null,
                            null,
                            StateResponse("Unknown error", ResponseType.Toast)
                        )
                    )
                } else {
                    return@map returnUnknownError()
                }
            }
    }

    override suspend fun getClientAddress(cityUname: String): Flow<Resource<ClientAddressData>> {
        if (getDataFromDb() == null) {
            return flow {
                emit(
                    returnUnknownError()
                )
            }
        }

        // Same steps as createClientAddress, but cityUname is passed through as given and the body
        // goes through the list mapper into the same ClientAddressData type.
        return clientAddressRemoteSource.getClientAddress(getDataFromDb()!!, cityUname)
            .map { response ->

                if (response.isSuccessful && response.code() == 200) {
                    response.body()?.let {
                        Resource.success(
                            clientAddressListDTOMapper.mapToDomainModel(it)
                        )
                    } ?: returnUnknownError()
                } else if (response.errorBody() != null) {
                    return@map Resource.error(
                        "Unknown error",
                        ClientAddressData(
                            null,
                            null,
                            null,
                            StateResponse("Unknown error", ResponseType.Toast)
                        )
                    )
                } else {
                    // Reached when the call did not succeed with 200 and there is no error body.
                    return@map returnUnknownError()
                }
            }
    }
}
