/*
 * Wraps three HtrServices calls (cities, location by coordinates and location autosuggestions),
 * each in a cold Flow that makes the request when collected, logs the Response fields through
 * Timber and emits that Response unchanged. Failures from the request or the logging reach catch,
 * which rethrows IllegalArgumentException and otherwise emits failedResponse. A collector
 * therefore gets one Response per collection, or that exception.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.CitiesDTO
import com.fenrelia.consumer.data.remote.model.dto.HereLocationDTO
import com.fenrelia.consumer.data.remote.model.dto.LocationDTO
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.CommonRemoteSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.Response

import timber.log.Timber

/**
 * Holds no state beyond the injected service, so the three methods share nothing but that client.
 */
class CommonRemoteSourceImpl @Inject constructor(
    private val htrServicesApi: HtrServices
) : CommonRemoteSource {

    /**
     * Nothing runs until the returned Flow is collected, and each new collection repeats the HTTP
     * request.
     */
    override suspend fun getCities(): Flow<Response<CitiesDTO>> =
        flow {
            val result = htrServicesApi.getCities()
            // A non-2xx reply comes back as a Response rather than an exception, so it is logged
            // here and emitted like a success.
            Timber.d("cities impl: " + result.code())
            Timber.d("cities impl: " + result.message())
            Timber.d("cities impl: " + result.body())
            Timber.d("cities impl: " + result.raw())
            Timber.d("cities impl: " + result.isSuccessful)
            Timber.d("cities impl: " + result.errorBody())
            // catch below only sees upstream failures, so an exception thrown by the collector
            // while handling this emission is not turned into failedResponse.
            emit(result)
        }.catch { e ->
            Timber.d("error loading reserved event")
            // Only IllegalArgumentException is rethrown; any other failure, such as a network
            // IOException, is emitted as failedResponse, an error Response.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }

    override suspend fun getCurrentLocation(
        latitude: Double,
        longitude: Double
    ): Flow<Response<LocationDTO>> = flow {
        // Coordinates are forwarded as given, with no range check on latitude or longitude.
        val result = htrServicesApi.getLocation(latitude, longitude)
        Timber.d("get current location impl: " + result.code())
        Timber.d("get current location impl: " + result.message())
        Timber.d("get current location impl: " + result.body())
        Timber.d("get current location impl: " + result.raw())
        Timber.d("get current location impl: " + result.isSuccessful)
        Timber.d("get current location impl: " + result.errorBody())
        emit(result)
    }.catch { e ->
        Timber.d("error loading reserved event")
        // Other exceptions are emitted as failedResponse, as in getCities.
        if (e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }

    override suspend fun getLocationAutoSuggestion(query: String): Flow<Response<HereLocationDTO>> =
        flow {
            // The query is forwarded unchanged, so an empty or blank string still triggers a
            // request on every collection.
            val result = htrServicesApi.getLocationAutoSuggestion(query)
            Timber.d("address auto suggestion impl: " + result.code())
            Timber.d("address auto suggestion impl: " + result.message())
            Timber.d("address auto suggestion impl: " + result.body())
            Timber.d("address auto suggestion impl: " + result.raw())
            Timber.d("address auto suggestion impl: " + result.isSuccessful)
            Timber.d("address auto suggestion impl: " + result.errorBody())
            emit(result)
        }.catch { e ->
            Timber.d("error loading reserved event")
            // Other exceptions are emitted as failedResponse, as in getCities.
            if (e is IllegalArgumentException) {
                throw e
            }
            emit(failedResponse(e))
        }
}
