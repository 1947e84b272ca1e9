/*
 * Declares calls for company details, review listing and review submission. Each is a suspend
 * function yielding a Flow of Resource, with a result type chosen per call.
 */
package com.fenrelia.consumer.repository

import com.fenrelia.consumer.data.remote.requests.ReviewFormRequest
import com.fenrelia.consumer.domain.models.CompanyDetailsData
import com.fenrelia.consumer.domain.models.CompanyRatingData
import com.fenrelia.consumer.domain.models.ReviewData
import com.fenrelia.consumer.util.Resource
import kotlinx.coroutines.flow.Flow

interface CompaniesRepository {

    suspend fun getCompany(companyUname: String): Flow<Resource<CompanyDetailsData>>
    suspend fun getCompanyReviews(companyId: Long): Flow<Resource<CompanyRatingData>>
    suspend fun getRequestedServiceReviewInfo(requestId: Long, companyId: Long): Flow<Resource<ReviewData>>
    /**
     * requestId is a String here, while getRequestedServiceReviewInfo takes it as a Long, so
     * callers must pass the form each method declares.
     */
    suspend fun writeReview(requestId: String, companyId: Long, reviewFormRequest: ReviewFormRequest): Flow<Resource<ReviewData>>

}
