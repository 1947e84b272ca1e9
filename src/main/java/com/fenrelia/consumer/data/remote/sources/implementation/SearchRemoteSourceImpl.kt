/*
 * Wraps each HtrServices call in a cold Flow that makes the request when collected, logs the
 * Retrofit Response's code, message, body, raw response, success flag and error body, then emits
 * that Response unchanged, successful or not. Each catch rethrows IllegalArgumentException to the
 * collector. For any other failure, searchServices lets its flow complete with nothing emitted,
 * while the other three methods emit failedResponse. No state is shared between calls.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.CategoriesDTO
import com.fenrelia.consumer.data.remote.model.dto.PopularServiceListDTO
import com.fenrelia.consumer.data.remote.model.dto.SearchServiceDTO
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.SearchRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

/**
 * HtrServices is the only dependency, and every request goes through it.
 */
class SearchRemoteSourceImpl @Inject constructor(
    private val htrServicesApi: HtrServices,
) : SearchRemoteSource{

    /**
     * Nothing is requested until the returned flow is collected, and each collection makes a fresh
     * request. A non-2xx reply is still emitted as a normal Response, so callers must check
     * isSuccessful themselves.
     */
    override suspend fun searchServices(): Flow<Response<SearchServiceDTO>> = flow {
        // Use htrServicesApi to make the actual network request
        val response = htrServicesApi.searchServices()
        Timber.d("service impl: " + response.code())
        Timber.d("service impl: " + response.message())
        // On an unsuccessful reply, Retrofit's body() is null, so this logs null there and the
        // details are in errorBody.
        Timber.d("service impl: " + response.body())
        Timber.d("service impl: " + response.raw())
        Timber.d("service impl: " + response.isSuccessful)
        Timber.d("service impl: " + response.errorBody())
        emit(response)
    }.catch {
        // The catch only sees exceptions thrown upstream in the flow block. Apart from
        // IllegalArgumentException, any failure is swallowed here, so the collector gets neither a
        // value nor an error.
        Timber.d("error loading reserved event")
        if (it is IllegalArgumentException) {
            throw it
        }
    }

    override suspend fun getServiceCategories(): Flow<Response<CategoriesDTO>> = flow {
        // Use htrServicesApi to make the actual network request
        val response = htrServicesApi.getServiceCategories()
        Timber.d("get service categories impl: " + response.code())
        Timber.d("get service categories impl: " + response.message())
        Timber.d("get service categories impl: " + response.body())
        Timber.d("get service categories impl: " + response.raw())
        Timber.d("get service categories impl: " + response.isSuccessful)
        Timber.d("get service categories impl: " + response.errorBody())
        emit(response)
    }.catch {
        Timber.d("error loading reserved event")
        // Unlike in searchServices, failures other than IllegalArgumentException are emitted as
        // failedResponse, an error Response.
        if (it is IllegalArgumentException) {
            throw it
        }
        emit(failedResponse(it))
    }

    override suspend fun getPopularServices(): Flow<Response<PopularServiceListDTO>> = flow {
        // Use htrServicesApi to make the actual network request
        val response = htrServicesApi.getPopularServices()
        Timber.d("popular service impl: " + response.code())
        Timber.d("popular service impl: " + response.message())
        Timber.d("popular service impl: " + response.body())
        Timber.d("popular service impl: " + response.raw())
        Timber.d("popular service impl: " + response.isSuccessful)
        Timber.d("popular service impl: " + response.errorBody())
        emit(response)
    }.catch {
        Timber.d("error loading reserved event")
        if (it is IllegalArgumentException) {
            throw it
        }
        emit(failedResponse(it))
    }

    /**
     * parentId is passed straight to the service call, and the result has the same
     * SearchServiceDTO shape as searchServices.
     */
    override suspend fun childServices(parentId: Long): Flow<Response<SearchServiceDTO>> = flow {
        // Use htrServicesApi to make the actual network request
        val response = htrServicesApi.childServices(parentId)
        Timber.d("child service impl: " + response.code())
        Timber.d("child service impl: " + response.message())
        Timber.d("child service impl: " + response.body())
        Timber.d("child service impl: " + response.raw())
        Timber.d("child service impl: " + response.isSuccessful)
        Timber.d("child service impl: " + response.errorBody())
        emit(response)
    }.catch {
        Timber.d("error loading reserved event")
        // As in getServiceCategories: other failures are emitted as failedResponse.
        if (it is IllegalArgumentException) {
            throw it
        }
        emit(failedResponse(it))
    }
}
