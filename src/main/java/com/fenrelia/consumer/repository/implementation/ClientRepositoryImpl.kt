/*
 * Exposes client creation and lookup by mapping each remote-source response flow into Resource
 * values of ClientData. createClient builds its request from the locally stored row at key 0, and
 * both calls store the returned client id through the auth-token DAO before mapping the DTO to the
 * domain model. Non-2xx responses, 2xx codes other than 200 and missing bodies all produce the
 * same Toast-type "Unknown error" result.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.data.remote.model.dto.ClientDTO
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientDTOMapper
import com.fenrelia.consumer.data.remote.requests.ClientFormRequest
import com.fenrelia.consumer.data.remote.sources.ClientRemoteSource
import com.fenrelia.consumer.domain.models.ClientData
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.ClientRepository
import com.fenrelia.consumer.util.Resource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class ClientRepositoryImpl @Inject constructor(
    private val clientRemoteSource: ClientRemoteSource,
    private val clientDTOMapper: ClientDTOMapper,
    private val authTokenDao: AuthTokenDao
) : ClientRepository {


    /**
     * Looks up the row with primary key 0 once per field; if that row is absent, every field of
     * the returned Details stays null.
     */
    private suspend fun getDataFromDb():Details{
        val details=Details()
        details.name=authTokenDao.searchByPk(0)?.name
        details.userId=authTokenDao.searchByPk(0)?.userId
        details.phoneNumber=authTokenDao.searchByPk(0)?.phoneNumber
        return details
    }
    /**
     * Mutable holder that carries the stored name, user id and phone number to createClient.
     */
    data class Details(
        var name:String?=null,
        var userId:Long?=null,
        var phoneNumber:String?=null
    )

    /**
     * Shared fallback that puts the message both in the Resource and in a Toast-type StateResponse
     * for the UI.
     */
    private fun returnUnknownError(): Resource<ClientData> {
        return Resource.error(
            "Unknown error",
            ClientData(
                errorResponse = StateResponse(
                    message = "Unknown error",
                    errorResponseType = ResponseType.Toast
                )
            )
        )
    }

    private suspend fun saveClientData(clientDTO: ClientDTO): Int {
        // Throws if the body has no data or no id. createClient checks data and id before calling
        // this, while getClient checks data only.
        return authTokenDao.insertAndReplace(clientDTO.data?.id!!, 0)
    }

    override suspend fun createClient(): Flow<Resource<ClientData>> {
        // Each !! throws before any flow is returned if the row at key 0 or one of these fields is
        // missing, so a caller sees an exception rather than an error Resource.
        val clientFormRequest = ClientFormRequest(getDataFromDb().name!!, getDataFromDb().userId!!, getDataFromDb().phoneNumber!!)
        return clientRemoteSource.createClient(clientFormRequest).map { response ->
            if (response.isSuccessful) {
                // A successful code other than 200, such as 201, is treated as an error in the
                // else branch.
                if (response.code() == 200) {

                    val result = response.body() ?: return@map returnUnknownError()
                    // Checking the id here lets saveClientData's !! pass for this path.
                    if (result.data?.id == null) return@map returnUnknownError()

                    saveClientData(result)

                    return@map Resource.success(clientDTOMapper.mapToDomainModel(result))
                } else {
                    // Both branches build the same error Resource, so whether an error body is
                    // present does not change the result.
                    if (response.errorBody() != null) {

                        return@map Resource.error(
                            "Unknown error",
                            ClientData(
                                errorResponse = StateResponse(
                                    message = "Unknown error",
                                    errorResponseType = ResponseType.Toast
                                )
                            )
                        )

                    } else {
                        return@map returnUnknownError()
                    }
                }
            } else {
                // Any non-2xx code ends here.
                return@map returnUnknownError()
            }
        }
    }

    override suspend fun getClient(userId: Long): Flow<Resource<ClientData>> {
        return clientRemoteSource.getClient(userId).map { response ->
            if (response.isSuccessful) {
                if (response.code() == 200) {

                    val result = response.body() ?: return@map returnUnknownError()
                    // A body without data skips storage but is still mapped and reported as
                    // success.
                    if (result.data != null) {
                        saveClientData(result)
                    }

                    return@map Resource.success(clientDTOMapper.mapToDomainModel(result))
                } else {
                    if (response.errorBody() != null) {

                        return@map Resource.error(
                            "Unknown error",
                            ClientData(
                                errorResponse = StateResponse(
                                    message = "Unknown error",
                                    errorResponseType = ResponseType.Toast
                                )
                            )
                        )

                    } else {
                        return@map returnUnknownError()
                    }
                }
            } else {
                // Non-2xx responses end here, the same as in createClient.
                return@map returnUnknownError()
            }
        }
    }
}
