/*
 * Turns the company-related HTTP responses emitted by CompaniesRemoteSource into Resource values
 * that callers can collect as flows. Each public method takes the remote source's Flow and maps
 * every emitted response with the same three-way branch. A 200 with a body becomes a success: the
 * body is converted by one of the DTO mappers, or, for review info, wrapped directly. Every other
 * case becomes an error Resource carrying an "Unknown error" toast StateResponse. The class keeps
 * no state of its own beyond the injected source and mappers.
 */
package com.fenrelia.consumer.repository.implementation

import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper
import com.fenrelia.consumer.data.remote.requests.ReviewFormRequest
import com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource
import com.fenrelia.consumer.domain.models.CompanyDetailsData
import com.fenrelia.consumer.domain.models.CompanyRatingData
import com.fenrelia.consumer.domain.models.ResponseType
import com.fenrelia.consumer.domain.models.ReviewData
import com.fenrelia.consumer.domain.models.StateResponse
import com.fenrelia.consumer.repository.CompaniesRepository
import com.fenrelia.consumer.util.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Marked as a singleton, so one instance and its mappers serve every caller; nothing here is
 * mutated after construction.
 */
@Singleton
class CompaniesRepositoryImpl @Inject constructor(
    private val companiesRemoteSource: CompaniesRemoteSource,
    private val companyDetailsDTOMapper: CompanyDetailsDTOMapper,
    private val companyRatingDTOMapper: CompanyRatingDTOMapper,
    private val reviewDTOMapper: ReviewDTOMapper
) : CompaniesRepository {

    /**
     * Nothing is requested until the returned flow is collected, because map is lazy and only
     * wraps the remote source's flow.
     */
    override suspend fun getCompany(companyUname: String): Flow<Resource<CompanyDetailsData>> {
        return companiesRemoteSource.getCompanyDetails(companyUname).map { response ->
            val resultResponse: Resource<CompanyDetailsData>
            // Only an exact 200 counts as success. A 201, for example, fails this test and ends up
            // in one of the two error branches below.
            if (response.isSuccessful && response.code() == 200) {
                // A 200 with a null body still yields the unknown-error Resource, so the mapper is
                // never handed a null body.
                resultResponse = if (response.body() != null) {
                    val returnResponse = companyDetailsDTOMapper.mapToDomainModel(response.body()!!)
                    Resource.success(
                        returnResponse
                    ) ?: returnUnknownErrorForCompanyDetails()
                } else {
                    returnUnknownErrorForCompanyDetails()
                }
                resultResponse
            } else if (response.errorBody() != null) {
                // This branch builds the same message and toast payload as the helper. The content
                // of the error body is not read, so server-side error text never reaches the
                // caller.
                return@map Resource.error(
                    "Unknown error",
                    CompanyDetailsData(
                        errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                    )
                )
                    ?: returnUnknownErrorForCompanyDetails()
            } else {
                // This is reached when the response is not a 200 and has no error body. It gives
                // the same result as the error-body branch.
                resultResponse = returnUnknownErrorForCompanyDetails()
                resultResponse
            }
        }

    }

    /**
     * Follows the same branch rules as getCompany, but converts the body with
     * companyRatingDTOMapper and returns CompanyRatingData.
     */
    override suspend fun getCompanyReviews(companyId: Long): Flow<Resource<CompanyRatingData>> {
        // let only hands the source's flow to the map below; the mapping logic is the same as in
        // getCompany.
        companiesRemoteSource.getCompanyReviews(companyId).let { it ->
            return it.map { response ->
                val resultResponse: Resource<CompanyRatingData>
                if (response.isSuccessful && response.code() == 200) {
                    resultResponse = if (response.body() != null) {
                        val returnResponse =
                            companyRatingDTOMapper.mapToDomainModel(response.body()!!)
                        Resource.success(
                            returnResponse
                        ) ?: returnUnknownErrorForCompanyReviews()
                    } else {
                        returnUnknownErrorForCompanyReviews()
                    }
                    resultResponse
                } else if (response.errorBody() != null) {
                    return@map Resource.error(
                        "Unknown error",
                        CompanyRatingData(
                            errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                        )
                    )
                        ?: returnUnknownErrorForCompanyReviews()
                } else {
                    resultResponse = returnUnknownErrorForCompanyReviews()
                    resultResponse
                }
            }
        }
    }

    /**
     * Uses returnUnknownErrorForWritingReview for its failures, so review-info lookups and review
     * submissions report identical error payloads.
     */
    override suspend fun getRequestedServiceReviewInfo(
        requestId: Long,
        companyId: Long
    ): Flow<Resource<ReviewData>> {
        return companiesRemoteSource.getRequestServiceReviewInfo(requestId, companyId)
            .map { response ->
                val resultResponse: Resource<ReviewData>
                if (response.isSuccessful && response.code() == 200) {
                    resultResponse = if (response.body() != null) {
                        // No mapper is used here: the body's data field becomes companyRatingInfo
                        // of a ReviewData, and the other ReviewData fields keep their defaults.
                        val returnResponse =
                            ReviewData(companyRatingInfo = response.body()!!.data)
                        Resource.success(
                            returnResponse
                        ) ?: returnUnknownErrorForWritingReview()
                    } else {
                        returnUnknownErrorForWritingReview()
                    }
                    resultResponse
                } else if (response.errorBody() != null) {
                    return@map Resource.error(
                        "Unknown error",
                        ReviewData(
                            errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                        )
                    )
                        ?: returnUnknownErrorForWritingReview()
                } else {
                    resultResponse = returnUnknownErrorForWritingReview()
                    resultResponse
                }
            }
    }

    /**
     * Submits the review form through the remote source. A 200 body is converted with
     * reviewDTOMapper; any other outcome gives the shared writing-review error.
     */
    override suspend fun writeReview(
        requestId: String,
        companyId: Long,
        reviewFormRequest: ReviewFormRequest
    ): Flow<Resource<ReviewData>> {
        // requestId is passed on as a String here, while getRequestedServiceReviewInfo takes it as
        // a Long; the value is forwarded unchanged either way.
        companiesRemoteSource.writeReview(requestId, companyId, reviewFormRequest).let { it ->
            return it.map { response ->
                val resultResponse: Resource<ReviewData>
                if (response.isSuccessful && response.code() == 200) {
                    resultResponse = if (response.body() != null) {
                        val returnResponse = reviewDTOMapper.mapToDomainModel(response.body()!!)
                        Resource.success(
                            returnResponse
                        ) ?: returnUnknownErrorForWritingReview()
                    } else {
                        returnUnknownErrorForWritingReview()
                    }
                    resultResponse
                } else if (response.errorBody() != null) {
                    return@map Resource.error(
                        "Unknown error",
                        ReviewData(
                            errorResponse = StateResponse("Unknown error", ResponseType.Toast)
                        )
                    )
                        ?: returnUnknownErrorForWritingReview()
                } else {
                    resultResponse = returnUnknownErrorForWritingReview()
                    resultResponse
                }
            }
        }
    }

    /**
     * Builds the fallback used by getCompany: an error Resource whose data holds only an
     * errorResponse, so the UI can show a toast even though no company data arrived.
     */
    private fun returnUnknownErrorForCompanyDetails(): Resource<CompanyDetailsData> {
        return Resource.error(
            "Unknown error",
            CompanyDetailsData(
                errorResponse = StateResponse(
                    "Unknown error", ResponseType.Toast
                )
            )
        )
    }

    /**
     * Fallback for getCompanyReviews; it has the same shape as the company-details fallback but
     * wraps CompanyRatingData.
     */
    private fun returnUnknownErrorForCompanyReviews(): Resource<CompanyRatingData> {
        return Resource.error(
            "Unknown error",
            CompanyRatingData(
                errorResponse = StateResponse(
                    "Unknown error", ResponseType.Toast
                )
            )
        )
    }

    /**
     * Shared fallback for both review-info and write-review failures. It produces a fresh
     * ReviewData on each call rather than reusing one instance.
     */
    private fun returnUnknownErrorForWritingReview(): Resource<ReviewData> {
        return Resource.error(
            "Unknown error",
            ReviewData(
                errorResponse = StateResponse(
                    "Unknown error", ResponseType.Toast
                )
            )
        )
    }
}
