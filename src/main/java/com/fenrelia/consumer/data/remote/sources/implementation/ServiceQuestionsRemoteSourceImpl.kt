/*
 * Wraps two HtrServices calls, fetching a service's questions and storing answers under an id, in
 * cold flows that each emit the Retrofit Response the call returns. Before emitting, each flow
 * logs the response's code, message, body, raw form, success flag and error body through Timber.
 * Errors are caught after the builder: IllegalArgumentException reaches the collector, and any
 * other throwable becomes a single emission built by failedResponse.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceQuestionDTO
import com.fenrelia.consumer.data.remote.requests.StoreServiceQuestionAnswerRequest
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class ServiceQuestionsRemoteSourceImpl @Inject constructor(
    private val htrServices: HtrServices
): ServiceQuestionsRemoteSource {
    /**
     * Nothing runs until the flow is collected, and each collection sends a new request for
     * serviceId.
     */
    override suspend fun getServiceQuestions(serviceId:Long): Flow<Response<ServiceQuestionDTO>> {
        return  flow {
            val response = htrServices.getServiceQuestions(serviceId)
            Timber.d("service questions impl: " + response.code())
            Timber.d("service questions impl: " + response.message())
            Timber.d("service questions impl: " + response.body())
            Timber.d("service questions impl: " +response.raw())
            Timber.d("service questions impl: " +response.isSuccessful)
            Timber.d("service questions impl: " +response.errorBody())

            // A non-2xx status still arrives here as a normal Response, so callers must check
            // isSuccessful rather than expect the catch branch.
            emit(response)
        }.catch { cause : Throwable ->
            Timber.d("error loading reserved event")

            // Only IllegalArgumentException is rethrown; other errors are emitted as failedResponse
            if (cause is IllegalArgumentException) {
                // Rethrowing here propagates the exception to the collector; any other throwable
                // is emitted below as failedResponse, an error Response.
                throw cause
            }
            // Since catch sits downstream of flow, it only handles exceptions from the request,
            // the logging or this builder, not ones thrown in the collector's own code.
            emit(failedResponse(cause))
        }
    }

    override suspend fun storeQuestionAnswers(
        id: String,
        body: StoreServiceQuestionAnswerRequest
    ): Flow<Response<RestDTO>> {
        return  flow {
            // No flowOn is applied, so the request runs in the collector's coroutine context.
            val response = htrServices.storeServiceQuestionAnswer(id,body)
            Timber.d("service questions storing impl: " + response.code())
            Timber.d("service questions impl: " + response.message())
            Timber.d("service questions impl: " + response.body())
            Timber.d("service questions impl: " +response.raw())
            Timber.d("service questions impl: " +response.isSuccessful)
            Timber.d("service questions impl: " +response.errorBody())

            emit(response)
        }.catch { cause : Throwable ->
            Timber.d("error loading reserved event")

            // Only IllegalArgumentException is rethrown; other errors are emitted as failedResponse
            if (cause is IllegalArgumentException) {
                throw cause
            }
            emit(failedResponse(cause))
        }
    }

}
