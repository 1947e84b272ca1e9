/*
 * Turns each HtrServices request into a cold Flow that makes the call only when collected, logs
 * the Response fields through Timber and emits that Response once. The methods share one pattern,
 * and none keeps state between calls apart from the injected service. A request that returns a
 * Response, whatever its HTTP status, reaches the collector unchanged. Failures thrown while the
 * request runs go to each flow's catch operator, and what happens there differs from method to
 * method.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.HiredVendorsDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.model.dto.StoriesDTO
import com.fenrelia.consumer.data.remote.model.dto.StoryDTO
import com.fenrelia.consumer.data.remote.model.dto.UserRequestDTO
import com.fenrelia.consumer.data.remote.model.dto.UserRequestListMiniDTO
import com.fenrelia.consumer.data.remote.requests.FeedBackForm
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import retrofit2.Response

import timber.log.Timber

/**
 * The only dependency is the constructor-injected service, so separate flows built here share
 * nothing but that reference.
 */
class ProjectsRemoteSourceImpl @Inject constructor(private val htrServices: HtrServices) : ProjectsRemoteSource {
    override suspend fun getProjects(): Flow<Response<UserRequestListMiniDTO>> = flow {
        // The request runs only when the flow is collected, not when getProjects returns it, and
        // every new collection sends the request again.
        val response = htrServices.getProjects()
        Timber.d("projects impl: " + response.code())
        Timber.d("projects impl: " + response.message())
        // body() is read only for logging here, and the same Response object is emitted
        // afterwards.
        Timber.d("projects impl: " + response.body())
        Timber.d("projects impl: " + response.raw())
        Timber.d("projects impl: " + response.isSuccessful)
        Timber.d("projects impl: " + response.errorBody())
        // An HTTP error such as a 404 is still emitted as a normal Response, so collectors must
        // check isSuccessful themselves instead of relying on catch.
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        // Only IllegalArgumentException is rethrown to the collector. Any other upstream failure,
        // such as an IOException, is logged and emitted as failedResponse, an error Response.
        if (e is IllegalArgumentException) {
            throw e
        }
        // catch sees only upstream failures, so an exception thrown by the collector while it
        // handles the emitted response is not replaced by failedResponse.
        emit(failedResponse(e))
    }

    override suspend fun getProject(projectId: String): Flow<Response<UserRequestDTO>> = flow {
        // projectId is passed on unchanged, and the String form here differs from the Long ids
        // used by the vendor methods.
        val response = htrServices.getProject(projectId)
        Timber.d("projects impl: " + response.code())
        Timber.d("projects impl: " + response.message())
        Timber.d("projects impl: " + response.body())
        Timber.d("projects impl: " + response.raw())
        Timber.d("projects impl: " + response.isSuccessful)
        Timber.d("projects impl: " + response.errorBody())
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        // IllegalArgumentException is rethrown to the collector, and other failures are emitted as
        // failedResponse(e), as in getProjects.
        if (e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }

    override suspend fun getStories(): Flow<Response<StoriesDTO>> = flow {
        // The fixed arguments 0 and 10 go with every call, so callers of getStories cannot ask for
        // other values.
        val response = htrServices.getStories(0, 10)
        Timber.d("get stories impl: " + response.code())
        Timber.d("get stories impl: " + response.message())
        Timber.d("get stories impl: " + response.body())
        Timber.d("get stories impl: " + response.raw())
        Timber.d("get stories impl: " + response.isSuccessful)
        Timber.d("get stories impl: " + response.errorBody())
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        if (e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }

    override suspend fun getStoryImages(storyId: String): Flow<Response<StoryDTO>> = flow {
        // storyId is passed on as given, and the logged results and error handling follow the
        // getProjects pattern.
        val response = htrServices.getStoryImages(storyId)
        Timber.d("get story images impl: " + response.code())
        Timber.d("get story images impl: " + response.message())
        Timber.d("get story images impl: " + response.body())
        Timber.d("get story images impl: " + response.raw())
        Timber.d("get story images impl: " + response.isSuccessful)
        Timber.d("get story images impl: " + response.errorBody())
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        if (e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }

    override suspend fun getHiredVendors(projectId: Long, vendorId: Long): Flow<Response<HiredVendorsDTO>> = flow {
        // Both ids go to the service in the order projectId, vendorId, so swapping them at a call
        // site still compiles.
        val response = htrServices.getHiredVendors(projectId, vendorId)
        Timber.d("get hired vendors impl: " + response.code())
        Timber.d("get hired vendors impl: " + response.message())
        Timber.d("get hired vendors impl: " + response.body())
        Timber.d("get hired vendors impl: " + response.raw())
        Timber.d("get hired vendors impl: " + response.isSuccessful)
        Timber.d("get hired vendors impl: " + response.errorBody())
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        if (e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }

    override suspend fun updateReasonForHiringOthers(
        projectId: Long,
        vendorId: Long,
        form: FeedBackForm
    ): Flow<Response<RestDTO>> = flow {
        // The form object is passed to the service unmodified, together with both ids.
        val response = htrServices.updateReasonForHiringOthers(projectId, vendorId, form)
        Timber.d("update reason for hiring others impl: " + response.code())
        Timber.d("update reason for hiring others impl: " + response.message())
        Timber.d("update reason for hiring others impl: " + response.body())
        Timber.d("update reason for hiring others impl: " + response.raw())
        Timber.d("update reason for hiring others impl: " + response.isSuccessful)
        Timber.d("update reason for hiring others impl: " + response.errorBody())
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        // Only IllegalArgumentException is rethrown from this catch block.
        if (e is IllegalArgumentException) {
            throw e
        }
    }

    override suspend fun updateReviewAmount(projectId: String, amount: Double): Flow<Response<RestDTO>> = flow {
        // amount is a Double and is forwarded without rounding or range checks, so any value the
        // caller supplies is sent.
        val response = htrServices.updateReviewAmount(projectId, amount)
        Timber.d("update review amount impl: " + response.code())
        Timber.d("update review amount impl: " + response.message())
        Timber.d("update review amount impl: " + response.body())
        Timber.d("update review amount impl: " + response.raw())
        Timber.d("update review amount impl: " + response.isSuccessful)
        Timber.d("update review amount impl: " + response.errorBody())
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        if (e is IllegalArgumentException) {
            throw e
        }
        emit(failedResponse(e))
    }

    override suspend fun logProjectAction(projectId: Long, action: String): Flow<Response<RestDTO>> = flow {
        // action is forwarded as a free-form String, and nothing here checks it against a known
        // set.
        val response = htrServices.logProjectAction(projectId, action)
        Timber.d("log project action impl: " + response.code())
        Timber.d("log project action impl: " + response.message())
        Timber.d("log project action impl: " + response.body())
        Timber.d("log project action impl: " + response.raw())
        Timber.d("log project action impl: " + response.isSuccessful)
        Timber.d("log project action impl: " + response.errorBody())
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        if (e is IllegalArgumentException) {
            throw e
        }
        // Here too, failures other than IllegalArgumentException become a single failedResponse(e)
        // emission, and the flow then completes.
        emit(failedResponse(e))
    }
}
