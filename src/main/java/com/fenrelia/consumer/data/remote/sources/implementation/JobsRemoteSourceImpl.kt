/*
 * Wraps each HtrServices call in a cold Flow that either emits a single Retrofit Response for the
 * caller to inspect or rethrows. Every method follows the same path: the service call runs only
 * when the flow is collected, and the status, message, body, raw response, success flag and error
 * body are logged. The Response is then emitted whether or not its status is a success. Exceptions
 * from the call go to catch, which either rethrows them or emits a failedResponse instead.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.RecommendationDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.requests.RecommendationForm
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.JobsRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * Holds no state beyond htrServices. Each collection of a returned flow calls the service again,
 * and nothing is cached between collections.
 */
class JobsRemoteSourceImpl @Inject constructor(private val htrServices: HtrServices) :
    JobsRemoteSource {
    /**
     * Although this is suspend, building the flow sends no request; the call happens on
     * collection, in the collector's coroutine.
     */
    override suspend fun createServiceRequest(request: UserFormRequest): Flow<Response<RestDTO>> =
        flow {
            htrServices.createServiceRequest(request).run {
                Timber.d("service request impl: ${this.code()}")
                Timber.d("service request impl impl: ${this.message()}")
                Timber.d("service request impl impl: ${this.body()}")
                Timber.d("service request impl impl: ${this.raw()}")
                Timber.d("service request impl impl: ${this.isSuccessful}")
                Timber.d("service request impl impl: ${this.errorBody()}")
                // Emits the Response unchanged, so a non-2xx status arrives as an ordinary element
                // with isSuccessful false rather than as an exception, and callers must check it
                // themselves.
                this.also { emit(it) }
            }
        }.catch {
            // catch sees only exceptions from the upstream block, such as the service call
            // failing; exceptions thrown by the collector while handling the emitted element pass
            // through untouched.
            Timber.d("error loading reserved event")
            // Any other failure, such as a network error, is emitted as failedResponse, an error
            // Response. Only an IllegalArgumentException is rethrown to the collector.
            if (it is IllegalArgumentException) throw it
            emit(failedResponse(it))
        }

    override suspend fun getRecommendedPros(form: RecommendationForm): Flow<Response<RecommendationDTO>> =
        flow {
            htrServices.getRecommendedPros(form).run {
                Timber.d("get recommended pros impl: ${this.code()}")
                Timber.d("get recommended pros impl: ${this.message()}")
                Timber.d("get recommended pros impl: ${this.body()}")
                Timber.d("get recommended pros impl: ${this.raw()}")
                Timber.d("get recommended pros impl: ${this.isSuccessful}")
                Timber.d("get recommended pros impl: ${this.errorBody()}")

                this.also { emit(it) }
            }
        }.catch {
            Timber.d("error loading reserved event")
            // This is the same split as in createServiceRequest: IllegalArgumentException
            // propagates, and anything else becomes a failedResponse element.
            if (it is IllegalArgumentException) throw it
            emit(failedResponse(it))
        }

    override suspend fun getRecommendedProsByRequestId(requestId: String): Flow<Response<RecommendationDTO>> =
        flow {
            // No check is made on requestId here; it goes straight to
            // getRecommendationByRequestUid.
            htrServices.getRecommendationByRequestUid(requestId).run {
                Timber.d("get recommended pros impl: ${this.code()}")
                Timber.d("get recommended pros impl: ${this.message()}")
                Timber.d("get recommended pros impl: ${this.body()}")
                Timber.d("get recommended pros impl: ${this.raw()}")
                Timber.d("get recommended pros impl: ${this.isSuccessful}")
                Timber.d("get recommended pros impl: ${this.errorBody()}")
                this.also { emit(it) }
            }
        }.catch {
            Timber.d("error loading reserved event")
            if (it is IllegalArgumentException) throw it
            emit(failedResponse(it))
        }

    override suspend fun verifyRequest(requestId: String): Flow<Response<RestDTO>> =
        flow {
            // Failures are handled the same way as in createServiceRequest: other exceptions are
            // emitted as failedResponse.
            htrServices.verifyRequest(requestId).run {
                Timber.d("Confirm request impl: ${this.code()}")
                Timber.d("Confirm request impl: ${this.message()}")
                Timber.d("Confirm request impl: ${this.body()}")
                Timber.d("Confirm request impl: ${this.raw()}")
                Timber.d("Confirm request impl: ${this.isSuccessful}")
                Timber.d("Confirm request impl: ${this.errorBody()}")
                // As in the other methods, the flow completes right after this single emission.
                this.also { emit(it) }
            }
        }.catch {
            Timber.d("error loading reserved event")
            if (it is IllegalArgumentException) throw it
            emit(failedResponse(it))
        }
}
