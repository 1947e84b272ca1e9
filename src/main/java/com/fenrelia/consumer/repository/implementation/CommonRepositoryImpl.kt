/*
 * Turns the remote source's HTTP responses into Resource<CommonData> for three lookups: HERE
 * address suggestions, the place at a coordinate, and the city list. Each method maps the source's
 * Flow one response at a time, so the caller gets one Resource for each emitted response. A
 * success fills only the CommonData field of that lookup. Anything else becomes the same "Unknown
 * error" Resource carrying a Toast state.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.sources.CommonRemoteSource
import com.fenrelia.consumer.domain.models.CommonData
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.CommonRepository
import com.fenrelia.consumer.util.Resource
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Single instance for the app graph; it holds no mutable state, only the remote source.
 */
@Singleton
class CommonRepositoryImpl @Inject constructor(
    private val commonRemoteSource: CommonRemoteSource
) : CommonRepository {

    /**
     * Shared fallback whose state response asks the UI to show a Toast.
     */
    private fun returnUnknownError(): Resource<CommonData> {
        return Resource.error(
            "Unknown error", CommonData(
                errorResponse = StateResponse(
                    "Unknown error",
                    ResponseType.Toast
                )
            )
        )
    }

    override suspend fun getAddressAutoSuggestion(
        boundingBox: String,
        searchTerm: String
    ): Flow<Resource<CommonData>> {
        // The bounding box goes in as given and only the search term is URL-encoded. For example,
        // box "a,b,c,d" and term "MG Road" give ...?in=bbox:a,b,c,d&q=MG+Road, since URLEncoder
        // writes spaces as +.
        val hereUrl = "$HERE_AUTOSUGGEST_URL?in=bbox:$boundingBox&q=" +
                URLEncoder.encode(searchTerm, "UTF-8")
        return commonRemoteSource.getLocationAutoSuggestion(hereUrl).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                // isSuccessful covers every 2xx status, so the added code check sends 201 or 204
                // to the error branch too; a 200 with a null body also becomes the unknown error.
                response.body()?.let {
                    Resource.success(CommonData(hereLocationData = it.items))
                } ?: returnUnknownError()
            } else {
                returnUnknownError()
            }
        }
    }

    override suspend fun getCurrentLocation(lat: Double, lng: Double): Flow<Resource<CommonData>> {
        return commonRemoteSource.getCurrentLocation(lat, lng).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                response.body()?.let {
                    Resource.success(CommonData(location = it.data))
                } ?: returnUnknownError()
            } else {
                returnUnknownError()
            }
        }
    }

    override suspend fun getCities(): Flow<Resource<CommonData>> {
        return commonRemoteSource.getCities().map { response ->
            if (response.isSuccessful && response.code() == 200) {
                response.body()?.let {
                    Resource.success(CommonData(cities = it.data))
                } ?: returnUnknownError()
            } else {
                returnUnknownError()
            }
        }
    }

    companion object {
        private const val HERE_AUTOSUGGEST_URL =
            "https://autosuggest.search.hereapi.com/v1/autosuggest"
    }
}
