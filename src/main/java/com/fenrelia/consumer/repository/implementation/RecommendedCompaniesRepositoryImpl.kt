/*
 * Converts the remote source's flows of HTTP responses for three enquiry calls into flows of
 * Resource results for the domain layer. Each method maps every emitted response. A 200 response
 * with a body becomes a success holding the mapped domain model. Any other response becomes an
 * error Resource whose data carries a Toast StateResponse. On a successful answer update, it also
 * clears the answer list shared through RecommendationCompanionClass.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper
import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource
import com.fenrelia.consumer.domain.models.ConfirmedEnquiryData
import com.fenrelia.consumer.domain.models.RecommendationsData
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.ServiceQuestionAnswerData
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.presentation.request.RecommendationCompanionClass
import com.fenrelia.consumer.repository.RecommendedCompaniesRepository
import com.fenrelia.consumer.util.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class RecommendedCompaniesRepositoryImpl @Inject constructor(
    private val recommendedCompaniesRemoteSource: RecommendedCompaniesRemoteSource,
    private val recommendedCompaniesDTOMapper: RecommendedCompaniesDTOMapper,
    private val confirmedEnquiryDTOMapper: ConfirmedEnquiryDTOMapper
):RecommendedCompaniesRepository {
    override suspend fun confirmEnquiry(requestId:String,confirmUserRequest: ConfirmUserRequest): Flow<Resource<ConfirmedEnquiryData>> {
        return recommendedCompaniesRemoteSource.confirmEnquiry(requestId, confirmUserRequest).map{
            when{
                // Only status 200 with a body counts as success. A 200 with a null body falls back
                // to the helper, and any other status reaches the branches below.
                it.isSuccessful && it.code() == 200 -> {
                    it.body()?.let { data ->
                         Resource.success(confirmedEnquiryDTOMapper.mapToDomainModel(data))
                    }?: returnUnknownErrorForConfirmedEnquiry()
                }

                // This branch builds the same "Unknown error" payload as the helper, so the error
                // body's content never reaches the caller.
                it.errorBody() != null -> {
                    Resource.error(
                        data = ConfirmedEnquiryData(
                            errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                        ),
                        message = "Unknown error"
                    )
                }
                else -> returnUnknownErrorForConfirmedEnquiry()
            }
        }
    }

    /**
     * Shared fallback for confirmEnquiry whenever there is no usable success body.
     */
    private fun returnUnknownErrorForConfirmedEnquiry() =
        Resource.error(
            data = ConfirmedEnquiryData(
                errorResponse = StateResponse("Unknown error", ResponseType.Toast)
            ),
            message = "Unknown error"
        )

    override suspend fun getRecommendations(requestId:String): Flow<Resource<RecommendationsData>> {
        return recommendedCompaniesRemoteSource.getRecommendations(requestId).map {
            when{
                // A null body also passes the error check, because the safe call yields null, so
                // the let below then falls to the unknown-error helper.
                it.isSuccessful && it.code() == 200 && it.body()?.error==null -> {
                    it.body()?.let { data ->
                        return@map Resource.success(recommendedCompaniesDTOMapper.mapToDomainModel(data))
                    } ?: returnUnknownErrorForRecommendations()
                }
                else -> {
                    // The server's own error text is surfaced when present: a 200 body with error
                    // "X" gives an error Resource whose message and Toast text are "X". A non-200
                    // response or missing body gives "Unknown error".
                    val error = it.body()?.error ?: "Unknown error"
                    Resource.error(
                        data = RecommendationsData(
                            errorResponse = StateResponse(error, ResponseType.Toast)
                        ),
                        message = error
                    )
                }
            }
        }
    }
    /**
     * Fallback for getRecommendations when a 200 response with no error field has a null body.
     */
    private fun returnUnknownErrorForRecommendations() =
        Resource.error(
            data = RecommendationsData(
                errorResponse = StateResponse("Unknown error", ResponseType.Toast)
            ),
            message = "Unknown error"
        )

    override suspend fun updateServiceQuestionAnswerToRequest(
        requestUid: String,
        requestServiceQuestionForm:RequestServiceQuestionForm

    ): Flow<Resource<ServiceQuestionAnswerData>> {
        return recommendedCompaniesRemoteSource.updateServiceQuestionAnswerToRequest(
            requestUid, requestServiceQuestionForm
        ).map{

            when{
                it.isSuccessful && it.code() == 200 -> {
                    // The shared answer list is reset only here, after the server accepts the
                    // update, so answers collected so far survive any failed attempt.
                    it.body()?.let { data ->
                        RecommendationCompanionClass.serviceQuestionAnswers = arrayListOf()
                        // Only the body's data field is carried over, without a DTO mapper.
                        Resource.success(ServiceQuestionAnswerData(data.data))
                    }?: returnUnknownErrorForUpdateServiceQuestionAnswer()
                }

                it.errorBody() != null -> {
                    Resource.error(
                        data = ServiceQuestionAnswerData(
                            errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                        ),
                        message = "Unknown error"
                    )
                }
                else -> returnUnknownErrorForUpdateServiceQuestionAnswer()
            }
        }
    }

    /**
     * Fallback for updateServiceQuestionAnswerToRequest when there is no usable success body.
     */
    private fun returnUnknownErrorForUpdateServiceQuestionAnswer() =
        Resource.error(
            data = ServiceQuestionAnswerData(
                errorResponse = StateResponse("Unknown error", ResponseType.Toast)
            ),
            message = "Unknown error"
        )


}
