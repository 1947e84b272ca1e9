/*
 * Wraps three HtrServices calls as cold flows that each emit exactly one Retrofit Response. Each
 * flow makes its request when it is collected, logs the response's status, message, body, raw
 * form, success flag and error body through Timber, and then emits it. A catch stage after each
 * flow logs the failure and converts it to a Response via failedResponse. The exception is
 * IllegalArgumentException, which is rethrown to the collector. No state is shared between the
 * calls beyond the injected service.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.RecommendedCompaniesDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * Each method builds a new flow on every call, so two calls or two collections send two separate
 * requests.
 */
class RecommendedCompaniesRemoteSourceImpl @Inject constructor(private val htrServices: HtrServices): RecommendedCompaniesRemoteSource{
    /**
     * Any failure other than IllegalArgumentException is logged and emitted as failedResponse, an
     * error Response. An IllegalArgumentException is rethrown to the collector.
     */
    override suspend fun getRecommendations(id: String): Flow<Response<RecommendedCompaniesDTO>> = flow{
        // A non-2xx reply does not throw here. It is emitted like a success, with isSuccessful
        // false, so collectors must check it.
        val response = htrServices.getRecommendations(id)

        // For a 2xx reply errorBody() logs null, and for a non-2xx reply body() logs null.
        Timber.d("recommendations impl: ${response.code()}")
        Timber.d("recommendations impl: ${response.message()}")
        Timber.d("recommendations impl: ${response.body()}")
        Timber.d("recommendations impl: ${response.raw()}")
        Timber.d("recommendations impl: ${response.isSuccessful}")
        Timber.d("recommendations impl: ${response.errorBody()}")

        // The flow completes after this single emission.
        emit(response)
    }.catch { throwable -> Timber.d("error loading reserved event"); if(throwable is IllegalArgumentException)throw throwable; emit(failedResponse(throwable))}

    /**
     * Like the other methods, calling this only builds the flow, and nothing is sent until a
     * collector subscribes.
     */
    override suspend fun updateServiceQuestionAnswerToRequest(
        requestId: String,
        form: RequestServiceQuestionForm,
    ): Flow<Response<RestDTO>> = flow {
        // Same single-emission and error rules as getRecommendations apply here.
        val response = htrServices.updateServiceQuestionAnswerToRequest(
            requestId = requestId,
            requestServiceQuestionForm = form,
        )

        // The log prefix marks which endpoint the lines belong to, since the catch message is the
        // same in all three methods.
        Timber.d("update service question answer to request impl: ${response.code()}")
        Timber.d("update service question answer to request impl: ${response.message()}")
        Timber.d("update service question answer to request impl: ${response.body()}")
        Timber.d("update service question answer to request impl: ${response.raw()}")
        Timber.d("update service question answer to request impl: ${response.isSuccessful}")
        Timber.d("update service question answer to request impl: ${response.errorBody()}")

        emit(response)
    }.catch { throwable -> Timber.d("error loading reserved event"); if(throwable is IllegalArgumentException)throw throwable; emit(failedResponse(throwable))}

    /**
     * Arguments are passed to htrServices.confirmEnquiry by position, so enquiryId must stay first
     * and request second.
     */
    override suspend fun confirmEnquiry(
        enquiryId: String,
        request: ConfirmUserRequest,
    ): Flow<Response<RestDTO>> = flow{
        // Same single-emission and error rules as getRecommendations apply here.
        val response = htrServices.confirmEnquiry(enquiryId, request)

        Timber.d("confirmed enquiry impl: ${response.code()}")
        Timber.d("confirmed enquiry impl: ${response.message()}")
        Timber.d("confirmed enquiry impl: ${response.body()}")
        Timber.d("confirmed enquiry impl: ${response.raw()}")
        Timber.d("confirmed enquiry impl: ${response.isSuccessful}")
        Timber.d("confirmed enquiry impl: ${response.errorBody()}")

        // Emits the unmodified Response, leaving success checks to the collector.
        emit(response)
    }.catch { throwable -> Timber.d("error loading reserved event"); if(throwable is IllegalArgumentException)throw throwable; emit(failedResponse(throwable))}
}
