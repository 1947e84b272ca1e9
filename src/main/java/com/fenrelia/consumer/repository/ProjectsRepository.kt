/*
 * Declares calls for stories, projects, hired vendors, feedback and action logging, each a suspend
 * function emitting a Flow of Resource around ProjectsData.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.FeedBackForm
import com.fenrelia.consumer.domain.models.ProjectsData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface ProjectsRepository {


     suspend fun getStories() : Flow<Resource<ProjectsData>>

     suspend fun getStoryImages(uname: String) : Flow<Resource<ProjectsData>>

     suspend fun getProjects(): Flow<Resource<ProjectsData>>

     suspend fun getProject(requestId: String): Flow<Resource<ProjectsData>>

     suspend fun getHiredVendorsData(requestId: Long, companyId: Long): Flow<Resource<ProjectsData>>

     /**
      * requestId is a String here but a Long in getHiredVendorsData and
      * updateReasonForHiringOthers, so callers must pass whichever form each method declares.
      */
     suspend fun updateReviewAmount(
         requestId: String, amount: Double
     ): Flow<Resource<ProjectsData>>

     suspend fun updateReasonForHiringOthers(
         requestId: Long, companyId: Long, feedBackForm: FeedBackForm
     ): Flow<Resource<ProjectsData>>


     suspend fun logProjectAction(jobId: Long, action: String): Flow<Resource<ProjectsData>>

}
