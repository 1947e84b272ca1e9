/*
 * Covers company details, company reviews, review submission and the review info for a request.
 * All four methods return a Flow of a Retrofit Response and leave status checks to the caller.
 */
package com.fenrelia.consumer.data.remote.sources

import com.fenrelia.consumer.data.remote.model.dto.CompanyDTO
import com.fenrelia.consumer.data.remote.model.dto.CompanyRatingDTO
import com.fenrelia.consumer.data.remote.model.dto.CompanyRatingFormDTO
import com.fenrelia.consumer.data.remote.model.dto.ReviewDTO
import com.fenrelia.consumer.data.remote.requests.ReviewFormRequest
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface CompaniesRemoteSource {

    suspend fun getCompanyDetails(companyUname : String): Flow<Response<CompanyDTO>>

    suspend fun getCompanyReviews(companyId : Long): Flow<Response<CompanyRatingDTO>>

    /**
     * requestId is a String here, while getRequestServiceReviewInfo takes it as a Long, so callers
     * must convert the id to match each method.
     */
    suspend fun writeReview(
        requestId : String,
        companyId : Long,
        reviewFormRequest : ReviewFormRequest) : Flow<Response<ReviewDTO>>

    suspend fun getRequestServiceReviewInfo(
        requestId : Long,
        companyId : Long
    ) : Flow<Response<CompanyRatingFormDTO>>
}
