/*
 * Turns each remote projects call into a Flow of Resource<ProjectsData> for callers of
 * ProjectsRepository. Every method maps each emitted HTTP response through one three-way check. A
 * successful response with code 200 and a non-null body becomes Resource.success holding the
 * matching ProjectsData field. A failed response with an error body becomes Resource.error with a
 * fixed "Unknown error" StateResponse, and any other case falls back to returnUnknownError. The
 * class holds no state beyond its injected collaborators, so its methods can be called in any
 * order.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper
import com.fenrelia.consumer.data.remote.requests.FeedBackForm
import com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource
import com.fenrelia.consumer.domain.models.ProjectsData
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.ProjectsRepository
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProjectsRepositoryImpl @Inject constructor(
    private val projectsRemoteSource: ProjectsRemoteSource,
    val projectsDTOMapper: ProjectsDTOMapper,
    val projectDTOMapper: ProjectDTOMapper
) :
    ProjectsRepository {

    /**
     * Shared fallback for a 200 with a null body and for responses with no error body; it always
     * reports a Toast-type StateResponse.
     */
    internal fun returnUnknownError(): Resource<ProjectsData> {
        return Resource.error(
            "Unknown error",
            data = ProjectsData(
                errorResponse = StateResponse("Unknown error", ResponseType.Toast)
            )
        )
    }

    override suspend fun getProjects(): Flow<Resource<ProjectsData>> {
        return projectsRemoteSource.getProjects().map {
            // isSuccessful alone accepts any 2xx. A 204, for example, fails the code check. If its
            // error body is null, it reaches the final else and returns returnUnknownError rather
            // than success.
            if (it.isSuccessful && it.code() == 200) {
                it.body()?.let { userRequestListMini ->
                    Resource.success(projectsDTOMapper.mapToDomainModel(userRequestListMini))
                } ?: run {
                    // return@map exits only the map lambda, so the flow emits the fallback for
                    // this response and keeps collecting later ones.
                    return@map returnUnknownError()
                }
            } else if (it.errorBody() != null) {
                // The server's error body is never read; the message is fixed. Unlike every other
                // error branch here, this one uses ResponseType.None instead of Toast.
                Resource.error(
                    "Unknown error",
                    data = ProjectsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.None)
                    )
                )
            } else {
                return@map returnUnknownError()
            }
        }
    }

    /**
     * Same flow as getProjects, but the body goes through the single-project mapper
     * projectDTOMapper, and its error branch reports Toast.
     */
    override suspend fun getProject(requestId: String): Flow<Resource<ProjectsData>> {
        return projectsRemoteSource.getProject(requestId).map {
            if (it.isSuccessful && it.code() == 200) {
                it.body()?.let { userRequest ->
                    Resource.success((projectDTOMapper.mapToDomainModel(userRequest)))
                } ?: run {
                    return@map returnUnknownError()
                }
            } else if (it.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    data = ProjectsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                    )
                )
            } else {
                return@map returnUnknownError()
            }
        }
    }

    override suspend fun getStories(): Flow<Resource<ProjectsData>> {
        return projectsRemoteSource.getStories().map { response ->
            if (response.isSuccessful && response.code() == 200) {
                // The body's data is copied straight into the stories field with no DTO mapper, so
                // ProjectsData carries the remote type as received.
                response.body()?.let { restTimeLineStories ->
                    Resource.success(ProjectsData(stories = restTimeLineStories.data))
                } ?: run {
                    return@map returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    data = ProjectsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                    )
                )
            } else {
                return@map returnUnknownError()
            }
        }
    }

    /**
     * uname is passed unchanged to the remote source. A 200 with a body fills the singular story
     * field, not stories.
     */
    override suspend fun getStoryImages(uname: String): Flow<Resource<ProjectsData>> {
        return projectsRemoteSource.getStoryImages(uname).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                response.body()?.let { restStoryImages ->
                    Resource.success(ProjectsData(story = restStoryImages.data))
                } ?: run {
                    return@map returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    data = ProjectsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                    )
                )
            } else {
                return@map returnUnknownError()
            }
        }
    }

    override suspend fun getHiredVendorsData(
        requestId: Long,
        companyId: Long
    ): Flow<Resource<ProjectsData>> {
        // Both ids go to the remote source in the same order as they are received here. On success
        // only hiredVendorsData is set, so every other ProjectsData field keeps its default.
        return projectsRemoteSource.getHiredVendors(requestId, companyId).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                response.body()?.let { hiredVendorsDTO ->
                    Resource.success(ProjectsData(hiredVendorsData = hiredVendorsDTO.data))
                } ?: run {
                    return@map returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    data = ProjectsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                    )
                )
            } else {
                return@map returnUnknownError()
            }
        }
    }
    override suspend fun logProjectAction(
        jobId: Long,
        action: String
    ): Flow<Resource<ProjectsData>> {
        // The action string is forwarded as is. Success fills only restResponse from the body's
        // data, the same shape that updateReviewAmount and updateReasonForHiringOthers return.
        return projectsRemoteSource.logProjectAction(jobId, action).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                response.body()?.let { restDTO ->
                    Resource.success(ProjectsData(restResponse = restDTO.data))
                } ?: run {
                    return@map returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                Resource.error(
                    "Unknown error",
                    data = ProjectsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                    )
                )
            } else {
                return@map returnUnknownError()
            }
        }
    }
    override suspend fun updateReviewAmount(
        requestId: String,
        amount: Double
    ): Flow<Resource<ProjectsData>> {
        // The amount Double is passed unchanged. Callers learn of success only through
        // restResponse, because no mapper runs on this body.
        return projectsRemoteSource.updateReviewAmount(requestId, amount).map { response ->
            if (response.isSuccessful && response.code() == 200) {
                response.body()?.let { restDTO ->
                    Resource.success(ProjectsData(restResponse = restDTO.data))
                } ?: run {
                    return@map returnUnknownError()
                }
            } else if (response.errorBody() != null) {
                // The error branches of the write calls match the read calls: a server-side
                // failure with an error body gives the same fixed message as a null-body 200,
                // apart from the Resource.error path taken.
                Resource.error(
                    "Unknown error",
                    data = ProjectsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                    )
                )
            } else {
                return@map returnUnknownError()
            }
        }
    }

    override suspend fun updateReasonForHiringOthers(requestId: Long, companyId: Long, feedBackForm: FeedBackForm): Flow<Resource<ProjectsData>> {
        // The feedBackForm object is handed to the remote source without checks. Empty or missing
        // fields are left for the server to reject, which reaches this code as the fixed error.
        return projectsRemoteSource.updateReasonForHiringOthers(requestId, companyId, feedBackForm)
            .map { response ->
                if (response.isSuccessful && response.code() == 200) {
                    response.body()?.let { restDTO ->
                        Resource.success(ProjectsData(restResponse = restDTO.data))
                    } ?: run {
                        return@map returnUnknownError()
                    }
                } else if (response.errorBody() != null) {
                    Resource.error(
                        "Unknown error",
                        data = ProjectsData(
                            errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                        )
                    )
                } else {
                    // Reached when the response failed and carried no error body; the caller sees
                    // the same Toast fallback as the null-body case.
                    return@map returnUnknownError()
                }
            }
    }
}
