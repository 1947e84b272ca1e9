/*
 * Wraps four company and review calls on HtrServices in cold flows. Each flow makes its request
 * only when collected, logs the Retrofit Response through Timber and emits it once. A shared catch
 * pattern rethrows IllegalArgumentException and turns any other upstream failure into a single
 * value from failedResponse. The class keeps no state beyond the injected service, so each new
 * collection issues a fresh request.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.model.dto.CompanyDTO
import com.fenrelia.consumer.data.remote.model.dto.CompanyRatingDTO
import com.fenrelia.consumer.data.remote.model.dto.CompanyRatingFormDTO
import com.fenrelia.consumer.data.remote.model.dto.ReviewDTO
import com.fenrelia.consumer.data.remote.requests.ReviewFormRequest
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

class CompaniesRemoteSourceImpl @Inject constructor(
    private val htrServicesApi: HtrServices
): CompaniesRemoteSource {
    /**
     * Returning the flow makes no request; getCompanyDetails runs on collection. Here companyId is
     * a String, while the other methods take Long ids.
     */
    override suspend fun getCompanyDetails(companyId: String): Flow<Response<CompanyDTO>> = flow {
        val response = htrServicesApi.getCompanyDetails(companyId)
        // These logs run for any status, because a non-2xx reply arrives as an ordinary Response
        // rather than as an exception.
        Timber.d("company details impl: " + response.code() )
        Timber.d("company details impl: " + response.message() )
        Timber.d("company details impl: " + response.body() )
        Timber.d("company details impl: " + response.raw() )
        Timber.d("company details impl: " + response.isSuccessful )
        Timber.d("company details impl: " + response.errorBody() )

        // A single emit means collectors see one Response. A failure before this point is rethrown
        // or emitted as failedResponse, an error Response.
        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        // Only IllegalArgumentException is rethrown; other errors are emitted as failedResponse
        if (e is IllegalArgumentException) throw e
        // catch only sees exceptions raised above it, such as a failing service call. An exception
        // thrown inside the collector's own code passes through untouched.
        emit(failedResponse(e))
    }

    /**
     * Same shape as getCompanyDetails, but the id is a Long and the body type is CompanyRatingDTO.
     */
    override suspend fun getCompanyReviews(companyId: Long): Flow<Response<CompanyRatingDTO>> = flow {
        val response = htrServicesApi.getCompanyReviews(companyId)
        Timber.d("company details impl: " + response.code() )
        Timber.d("company details impl: " + response.message() )
        Timber.d("company details impl: " + response.body() )
        Timber.d("company details impl: " + response.raw() )
        Timber.d("company details impl: " + response.isSuccessful )
        Timber.d("company details impl: " + response.errorBody() )

        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        // Same rule as for company details: IllegalArgumentException reaches the collector, and
        // any other failure is emitted as failedResponse, an error Response.
        if (e is IllegalArgumentException) throw e
        emit(failedResponse(e))
    }

    /**
     * Both ids go to the service in the order companyId, then serviceId.
     */
    override suspend fun getRequestServiceReviewInfo(
        companyId: Long,
        serviceId: Long
    ): Flow<Response<CompanyRatingFormDTO>> = flow {
        val response = htrServicesApi.getRequestServiceReviewInfo(companyId, serviceId)
        Timber.d("get requested service review info impl: " + response.code() )
        Timber.d("get requested service review info impl: " + response.message() )
        Timber.d("get requested service review info impl: " + response.body() )
        Timber.d("get requested service review info impl: " + response.raw() )
        Timber.d("get requested service review info impl: " + response.isSuccessful )
        Timber.d("get requested service review info impl: " + response.errorBody() )

        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        // The rethrow must come before the emit. Otherwise an IllegalArgumentException would also
        // be turned into an emitted value.
        if (e is IllegalArgumentException) throw e
        emit(failedResponse(e))
    }

    /**
     * token, companyId and reviewFormRequest are forwarded unchanged and in that order. Unlike the
     * three reads, this call sends data, so collecting the flow twice submits the review twice.
     */
    override suspend fun writeReview(
        token: String,
        companyId: Long,
        reviewFormRequest: ReviewFormRequest
    ): Flow<Response<ReviewDTO>>  = flow {
        val response = htrServicesApi.writeReview(token, companyId, reviewFormRequest)
        Timber.d("write review impl: " + response.code() )
        Timber.d("write review impl: " + response.message() )
        Timber.d("write review impl: " + response.body() )
        Timber.d("write review impl: " + response.raw() )
        Timber.d("write review impl: " + response.isSuccessful )
        Timber.d("write review impl: " + response.errorBody() )

        emit(response)
    }.catch { e ->
        Timber.d("error loading reserved event")
        if (e is IllegalArgumentException) throw e
        // Emitting from catch means the collector still receives exactly one value when the
        // request fails with anything but IllegalArgumentException.
        emit(failedResponse(e))
    }
}
