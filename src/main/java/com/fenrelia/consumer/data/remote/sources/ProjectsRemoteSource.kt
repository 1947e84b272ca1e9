/*
 * Declares the remote calls for a user's projects: listing and reading requests, fetching stories
 * and story images, logging actions, and recording hire feedback and review amounts, all as Flows
 * of Retrofit Responses.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.HiredVendorsDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.model.dto.StoriesDTO
import com.fenrelia.consumer.data.remote.model.dto.StoryDTO
import com.fenrelia.consumer.data.remote.model.dto.UserRequestDTO
import com.fenrelia.consumer.data.remote.model.dto.UserRequestListMiniDTO
import com.fenrelia.consumer.data.remote.requests.FeedBackForm
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ProjectsRemoteSource {
    suspend fun getProjects(

    ): Flow<Response<UserRequestListMiniDTO>>

    suspend fun getProject(
        requestId: String
    ): Flow<Response<UserRequestDTO>>

    suspend fun getStories(

    ): Flow<Response<StoriesDTO>>

    suspend fun getStoryImages(
        uname: String
    ): Flow<Response<StoryDTO>>

    /**
     * action is a plain String, and the interface puts no limit on its values.
     */
    suspend fun logProjectAction(
        jobId: Long,
        action: String,
    ): Flow<Response<RestDTO>>

    suspend fun getHiredVendors(
        requestId: Long,
        companyId: Long
    ): Flow<Response<HiredVendorsDTO>>

    suspend fun updateReasonForHiringOthers(
        requestId: Long,
        companyId: Long,
        feedBackForm: FeedBackForm
    ): Flow<Response<RestDTO>>

    /**
     * Identifies the request by a String id, while getHiredVendors and updateReasonForHiringOthers
     * use a Long requestId.
     */
    suspend fun updateReviewAmount(
        requestId: String,
        amount: Double
    ): Flow<Response<RestDTO>>
}
