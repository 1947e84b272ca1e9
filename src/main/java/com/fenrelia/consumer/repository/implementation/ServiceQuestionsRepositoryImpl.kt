/*
 * Turns the remote source's flows of HTTP responses, for service questions and for stored answers,
 * into flows of Resource values carrying ServiceQuestionsData. Each response is checked in the
 * same order: a successful status of exactly 200 with a body goes through the matching DTO mapper.
 * Every other outcome becomes an error Resource whose ServiceQuestionsData holds only an
 * errorResponse. A failure with an error body asks for a dialog, and the remaining cases fall back
 * to a toast.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper
import com.fenrelia.consumer.data.remote.requests.StoreServiceQuestionAnswerRequest
import com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.ServiceQuestionsData
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.ServiceQuestionsRepository
import com.fenrelia.consumer.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ServiceQuestionsRepositoryImpl @Inject constructor(
    private val serviceQuestionsRemoteSource: ServiceQuestionsRemoteSource,
    private val serviceQuestionsDTOMapper: ServiceQuestionsDTOMapper,
    private val serviceQuestionAnswerDTOMapper: ServiceQuestionAnswerDTOMapper
) : ServiceQuestionsRepository {

    /**
     * Shared fallback for every path that yields no data; it reports through a Toast, unlike the
     * Dialog used when the server sent an error body.
     */
    private fun returnUnknownError(): Resource<ServiceQuestionsData> {
        return Resource.error(
            "Unknown error",
            data = ServiceQuestionsData(
                errorResponse = StateResponse(
                    "Unknown error",
                    ResponseType.Toast
                )
            )
        )
    }

    override suspend fun getServiceQuestions(
        serviceId: Long
    ): Flow<Resource<ServiceQuestionsData>> {
        return serviceQuestionsRemoteSource.getServiceQuestions(serviceId).map { it ->
            return@map if (it.isSuccessful) {
                // Only 200 counts as data; another successful code such as 204 falls to the toast
                // error even if a body is present.
                when (it.code()) {
                    200 -> {
                        // A 200 with a null body also ends in the toast error.
                        it.body()?.let { data ->
                            Resource.success(
                                serviceQuestionsDTOMapper.mapToDomainModel(
                                    data
                                )
                            )
                        } ?: returnUnknownError()
                    }
                    else -> returnUnknownError()
                }
            } else {
                // return@map leaves the map lambda with the dialog error, so the fallback below
                // runs only when errorBody() is null.
                it.errorBody()?.let {
                    return@map Resource.error(
                        "Unknown error",
                        data = ServiceQuestionsData(
                            errorResponse = StateResponse(
                                "Unknown error",
                                ResponseType.Dialog
                            )
                        )
                    ) ?: returnUnknownError()
                }
                returnUnknownError()
            }
        }
    }

    override suspend fun storeServiceQuestionAnswers(
        requestId: String,
        serviceQuestionAnswerRequest: StoreServiceQuestionAnswerRequest
    ): Flow<Resource<ServiceQuestionsData>> {
        // Same decision chain as getServiceQuestions, but a 200 body goes through the answer
        // mapper, so both calls emit the same ServiceQuestionsData type.
        return serviceQuestionsRemoteSource.storeQuestionAnswers(
            requestId,
            serviceQuestionAnswerRequest
        ).map { it ->
            return@map if (it.isSuccessful) {
                when (it.code()) {
                    200 -> {
                        it.body()?.let { data ->
                            Resource.success(
                                serviceQuestionAnswerDTOMapper.mapToDomainModel(
                                    data
                                )
                            )
                        } ?: returnUnknownError()
                    }
                    else -> returnUnknownError()
                }
            } else {
                // As above, a present error body yields the Dialog error, and an absent one
                // reaches the Toast fallback at the end.
                it.errorBody()?.let {
                    return@map Resource.error(
                        "Unknown error",
                        data = ServiceQuestionsData(
                            errorResponse = StateResponse(
                                "Unknown error",
                                ResponseType.Dialog
                            )
                        )
                    ) ?: returnUnknownError()
                }
                returnUnknownError()
            }
        }
    }
}
