/*
 * Runs the booking flow's network calls on viewModelScope and republishes their results to the
 * screens: service questions, creating and verifying a service request, recommended pros,
 * confirming an enquiry, projects, hired vendors and reviews. Each public method launches one
 * coroutine that collects a repository flow and copies each emission, or one field pulled from it,
 * into a StateFlow or LiveData. StateFlow fields receive the whole Resource on every emission,
 * while LiveData fields receive only extracted non-null data through postValue. Several methods
 * write to the same field, so the field shows whichever of them emitted last. All collections are
 * cancelled when the ViewModel is cleared.
 */
package com.fenrelia.consumer.presentation.request

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenrelia.consumer.Event
import com.fenrelia.consumer.data.remote.model.CompanyRatingInfo
import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.data.remote.model.Recommendation
import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.FeedBackForm
import com.fenrelia.consumer.data.remote.requests.RecommendationForm
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import com.fenrelia.consumer.data.remote.requests.ReviewFormRequest
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.domain.models.ConfirmedEnquiryData
import com.fenrelia.consumer.domain.models.ProjectsData
import com.fenrelia.consumer.domain.models.ReviewData
import com.fenrelia.consumer.domain.models.ServiceQuestionsData
import com.fenrelia.consumer.domain.models.ServiceRequestData
import com.fenrelia.consumer.repository.CompaniesRepository
import com.fenrelia.consumer.repository.JobsRepository
import com.fenrelia.consumer.repository.ProjectsRepository
import com.fenrelia.consumer.repository.RecommendedCompaniesRepository
import com.fenrelia.consumer.repository.ServiceQuestionsRepository
import com.fenrelia.consumer.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

import javax.inject.Inject

@HiltViewModel
class BookingViewModel @Inject constructor(
    private val serviceQuestionsRepository: ServiceQuestionsRepository,
    private val projectsRepository: ProjectsRepository,
    private val jobsRepository: JobsRepository,
    private val companiesRepository: CompaniesRepository,
    private val recommendedCompaniesRepository: RecommendedCompaniesRepository,
) : ViewModel() {

    /**
     * Starts in a loading state with no data, so collectors see loading before any request has
     * been made.
     */
    private val _jobResult = MutableStateFlow<Resource<ServiceRequestData>>(Resource.loading(null))
    val jobResult: StateFlow<Resource<ServiceRequestData>>
        get() = _jobResult

    /**
     * Shared by getProjects, getProject and getHiredVendorsData; overlapping calls interleave
     * their emissions here.
     */
    private val _projectsResult = MutableStateFlow<Resource<ProjectsData>>(Resource.loading(null))
    val projectsResult: StateFlow<Resource<ProjectsData>>
        get() = _projectsResult

    /**
     * Receives the confirmed enquiry value from connectToPro; no other method in this class writes
     * it.
     */
    val _projectIdResult = MutableLiveData<String>()
    val projectIdResult: LiveData<String>
        get() = _projectIdResult

    private val _recentProjectResult = MutableLiveData<List<MiniUserRequest>>()
    val recentProjectResult: LiveData<List<MiniUserRequest>>
        get() = _recentProjectResult

    private val _requestIdResult = MutableLiveData<String>()
    val requestIdResult: LiveData<String>
        get() = _requestIdResult

    /**
     * Written by both getRecommendedPros and getRecommendedProsByRequestId, so it holds the latest
     * recommendation from either one.
     */
    val _recommendedVendorsResult = MutableLiveData<Recommendation>()
    val recommendedCompaniesResult: LiveData<Recommendation>
        get() = _recommendedVendorsResult

    private val _getConfirmEnquiryResult =
        MutableStateFlow<Resource<ConfirmedEnquiryData>>(Resource.loading(null))
    val getConfirmEnquiryResult: MutableStateFlow<Resource<ConfirmedEnquiryData>>
        get() = _getConfirmEnquiryResult

    /**
     * Every emission is wrapped in a new Event before it is stored here, and the initial loading
     * value is wrapped the same way.
     */
    private val _getServiceQuestionsResult =
        MutableStateFlow<Event<Resource<ServiceQuestionsData>>>(Event(Resource.loading(data = null)))
    val getServiceQuestionsResult: StateFlow<Event<Resource<ServiceQuestionsData>>>
        get() = _getServiceQuestionsResult

    private val _updateServiceQuestionAnswerResult = MutableLiveData<String>()
    val updateServiceQuestionAnswerResult: LiveData<String>
        get() = _updateServiceQuestionAnswerResult

    private val _writeReviewResult = MutableStateFlow<Resource<ReviewData>>(Resource.loading(null))
    val writeReviewResult: StateFlow<Resource<ReviewData>>
        get() = _writeReviewResult

    private val _existingReviewInfoResult = MutableLiveData<CompanyRatingInfo>()
    val existingReviewInfoResult: LiveData<CompanyRatingInfo>
        get() = _existingReviewInfoResult

    /**
     * Posts the request id only when the response carries a non-empty id; loading and error
     * emissions without one leave requestIdResult unchanged.
     */
    fun createServiceRequest(userFormRequest: UserFormRequest) {
        viewModelScope.launch {
            jobsRepository.createServiceRequest(userFormRequest).collect { response ->
                response.data?.requestId?.takeIf { it.isNotEmpty() }?.let {
                    _requestIdResult.postValue(response.data.requestId!!)
                }
            }
        }
    }

    /**
     * Assigns value directly rather than posting, so each response replaces the previous Event as
     * soon as it is collected.
     */
    fun getServiceQuestions(serviceId: Long) {
        viewModelScope.launch {
            serviceQuestionsRepository.getServiceQuestions(serviceId).collect { response ->
                _getServiceQuestionsResult.value = Event(response)
            }
        }
    }

    /**
     * Posts the project list, which is null for emissions without data, such as loading, and then
     * stores the full response for status-aware observers.
     */
    fun getProjects() {
        viewModelScope.launch {
            projectsRepository.getProjects().collect { response ->
                _recentProjectResult.postValue(response.data?.projectsData)
                _projectsResult.value = response
            }
        }
    }

    /**
     * Each emitted response is discarded; the call is made only for its server-side effect, and no
     * field of this class changes.
     */
    fun logProjectAction(projectId: Long, action: String) {
        viewModelScope.launch {
            projectsRepository.logProjectAction(projectId, action).collect { response -> }
        }
    }

    /**
     * Every emission, whatever its status, replaces writeReviewResult, so observers can follow
     * loading, success and error in turn.
     */
    fun writeReviewData(
        requestId: String, companyId: Long, reviewFormRequest: ReviewFormRequest
    ) {
        viewModelScope.launch {
            companiesRepository.writeReview(requestId, companyId, reviewFormRequest)
                .collect { response ->
                    _writeReviewResult.value = response
                }
        }
    }

    fun getProject(requestId: String) {
        viewModelScope.launch {
            projectsRepository.getProject(requestId).collect { response ->
                _projectsResult.value = response
            }
        }
    }

    /**
     * Writes into the same projectsResult as getProjects and getProject, so observers cannot tell
     * which call produced the value.
     */
    fun getHiredVendorsData(projectId: Long, companyId: Long) {
        viewModelScope.launch {
            projectsRepository.getHiredVendorsData(projectId, companyId).collect { response ->
                _projectsResult.value = response
            }
        }
    }

    /**
     * Only emissions that contain rating info are posted, so an error or loading state never
     * clears a previously loaded review.
     */
    fun getRequestedServiceReviewInfo(requestId: Long, companyId: Long) {
        viewModelScope.launch {
            companiesRepository.getRequestedServiceReviewInfo(requestId, companyId)
                .collect { response ->
                response.data?.companyRatingInfo?.let { reviewInfo ->
                    _existingReviewInfoResult.postValue(reviewInfo)
                }
            }
        }
    }

    /**
     * The toast is shown once for each emitted response, whatever its status, and the context is
     * kept until the flow finishes collecting.
     */
    fun updateReasonForHiringOthers(
        projectId: Long, requestId: Long, feedBackForm: FeedBackForm, context: Context
    ) {
        viewModelScope.launch {
            projectsRepository.updateReasonForHiringOthers(projectId, requestId, feedBackForm)
                .collect { response ->
                    Toast.makeText(context, "Thanks for your valuable feedback.", Toast.LENGTH_SHORT)
                        .show()
                }
        }
    }

    /**
     * Posts the nested data string from the response; emissions where it is null are ignored.
     */
    fun updateServiceQuestionAnswerToRequest(requestId: String, requestServiceQuestionForm: RequestServiceQuestionForm) {
        viewModelScope.launch {
            recommendedCompaniesRepository.updateServiceQuestionAnswerToRequest(requestId, requestServiceQuestionForm)
                .collect { response ->
                response.data?.data?.let { uid ->
                    _updateServiceQuestionAnswerResult.postValue(uid)
                }
            }
        }
    }

    /**
     * For each emission, the enquiry data is first posted to projectIdResult when present, and
     * then the full response is stored in getConfirmEnquiryResult.
     */
    fun connectToPro(requestId: String, confirmUserRequest: ConfirmUserRequest) {
        viewModelScope.launch {
            recommendedCompaniesRepository.confirmEnquiry(requestId, confirmUserRequest)
                .collect { response ->
                    response.data?.confirmedEnquiryData?.let { confirmedEnquiryData ->
                        _projectIdResult.postValue(response.data.confirmedEnquiryData!!)
                    }
                    // Runs for every emission, including ones without data, so this flow also
                    // carries loading and error states.
                    _getConfirmEnquiryResult.value = response
                }
        }
    }

    /**
     * Publishes the recommendation to LiveData when present and always stores the full response in
     * jobResult, which tracks this call's status.
     */
    fun getRecommendedPros(recommendationForm: RecommendationForm) {
        viewModelScope.launch {
            jobsRepository.getRecommendedPros(recommendationForm).collect { response ->
                response.data?.recommendation?.let { recommendationData ->
                    _recommendedVendorsResult.postValue(response.data.recommendation!!)
                }
                _jobResult.value = response
            }
        }
    }

    /**
     * Updates only recommendedCompaniesResult and never jobResult, so the status of this call is
     * not exposed to observers.
     */
    fun getRecommendedProsByRequestId(requestId: String) {
        viewModelScope.launch {
            jobsRepository.getRecommendedProsByRequestId(requestId).collect { response ->
                response.data?.recommendation?.let { recommendationData ->
                    _recommendedVendorsResult.postValue(response.data.recommendation!!)
                }
            }
        }
    }

    /**
     * The response is used only to build a log tag containing the request id; nothing is published
     * to observers.
     */
    fun verifyRequest(uid: String) {
        viewModelScope.launch {
            jobsRepository.verifyRequest(uid).collect { response ->
                Timber.tag("request has been verified: ${response.data?.requestId}")
            }
        }
    }
}
