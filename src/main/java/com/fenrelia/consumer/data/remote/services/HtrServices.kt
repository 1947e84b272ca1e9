/*
 * Declares the Retrofit contract the consumer app uses to call its backend. Each suspend method
 * maps to one HTTP call, and its path, query and body come from the annotations, with the
 * implementation generated by Retrofit at runtime. Every method returns Response<T>, so an HTTP
 * error status comes back as a response whose isSuccessful is false rather than as a thrown
 * exception; only transport or conversion failures throw. The interface holds no state, and any
 * ordering between calls is left to the code that invokes it.
 */
package com.fenrelia.consumer.data.remote.services

import com.fenrelia.consumer.data.remote.model.dto.AppVersionDTO
import com.fenrelia.consumer.data.remote.model.dto.AuthTokenDTO
import com.fenrelia.consumer.data.remote.model.dto.AuthUserDTO
import com.fenrelia.consumer.data.remote.model.dto.CategoriesDTO
import com.fenrelia.consumer.data.remote.model.dto.CitiesDTO
import com.fenrelia.consumer.data.remote.model.dto.ClientAddressDTO
import com.fenrelia.consumer.data.remote.model.dto.ClientAddressListDTO
import com.fenrelia.consumer.data.remote.model.dto.ClientDTO
import com.fenrelia.consumer.data.remote.model.dto.CompanyDTO
import com.fenrelia.consumer.data.remote.model.dto.CompanyRatingDTO
import com.fenrelia.consumer.data.remote.model.dto.CompanyRatingFormDTO
import com.fenrelia.consumer.data.remote.model.dto.ConnectedCompaniesDTO
import com.fenrelia.consumer.data.remote.model.dto.HereLocationDTO
import com.fenrelia.consumer.data.remote.model.dto.HiredVendorsDTO
import com.fenrelia.consumer.data.remote.model.dto.LocationDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentListDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentOrderDTO
import com.fenrelia.consumer.data.remote.model.dto.PaymentStatusDTO
import com.fenrelia.consumer.data.remote.model.dto.PopularServiceListDTO
import com.fenrelia.consumer.data.remote.model.dto.RecommendationDTO
import com.fenrelia.consumer.data.remote.model.dto.RecommendedCompaniesDTO
import com.fenrelia.consumer.data.remote.model.dto.RestDTO
import com.fenrelia.consumer.data.remote.model.dto.ReviewDTO
import com.fenrelia.consumer.data.remote.model.dto.SearchServiceDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceCostDetailsDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceCostSummaryDTO
import com.fenrelia.consumer.data.remote.model.dto.ServiceQuestionDTO
import com.fenrelia.consumer.data.remote.model.dto.StoriesDTO
import com.fenrelia.consumer.data.remote.model.dto.StoryDTO
import com.fenrelia.consumer.data.remote.model.dto.TransactionDetailsDTO
import com.fenrelia.consumer.data.remote.model.dto.TransactionListDTO
import com.fenrelia.consumer.data.remote.model.dto.UserProPaymentDTO
import com.fenrelia.consumer.data.remote.model.dto.UserRequestDTO
import com.fenrelia.consumer.data.remote.model.dto.UserRequestListMiniDTO
import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.data.remote.requests.ClientAddressRequest
import com.fenrelia.consumer.data.remote.requests.ClientFormRequest
import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.FeedBackForm
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.data.remote.requests.RecommendationForm
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import com.fenrelia.consumer.data.remote.requests.ReviewFormRequest
import com.fenrelia.consumer.data.remote.requests.StoreServiceQuestionAnswerRequest
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.data.remote.requests.UserProPaymentRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Relative paths resolve against the base URL in two ways. A path starting with a slash replaces
 * any path segment the base URL carries, while one without a slash is appended under it, so mixing
 * both forms here only matters if the base URL has a path.
 */
interface HtrServices {
    /**
     * Doubles become query text through toString, so lat 12.5 is sent as lat=12.5. Nothing here
     * validates the range.
     */
    @GET("/api/web/v1/location")
    suspend fun getLocation(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double

    ): Response<LocationDTO>


    @Headers("No-Authentication: true")
    @GET
    suspend fun getLocationAutoSuggestion(
        @Url hereUrl: String
    ): Response<HereLocationDTO>


    //CLIENT
    @GET("api/v1/self/client/{userId}")
    suspend fun getClient(
        @Path("userId") userId: Long

    ): Response<ClientDTO>

    /**
     * The form is serialized into the request body by whichever converter the Retrofit builder
     * registers, and the created client comes back in the same ClientDTO shape as getClient.
     */
    @POST("api/v1/self/client")
    suspend fun createClient(
        @Body clientFormRequest: ClientFormRequest

    ): Response<ClientDTO>


    //CLIENT ADDRESS
    @GET("api/v1/self/address/{clientId}")
    suspend fun getClientAddress(
        @Path("clientId") clientId: Long,
        @Query("cityUname") cityUname: String

    ): Response<ClientAddressListDTO>

    /**
     * The client id goes in the path while the address fields travel in the body, so both must
     * refer to the same client.
     */
    @POST("api/v1/self/address/create/{clientId}")
    suspend fun createClientAddress(
        @Path("clientId") clientId: Long,
        @Body clientAddressRequest: ClientAddressRequest

    ): Response<ClientAddressDTO>

    /**
     * This method takes no arguments and returns the mini list form, while getProject below
     * fetches one full request by its String id.
     */
    @GET("api/v2/self/user-info/requests")
    suspend fun getProjects(

    ): Response<UserRequestListMiniDTO>

    @GET("/api/web/v1/request/{requestId}")
    suspend fun getProject(
        @Path("requestId") requestId: String

    ): Response<UserRequestDTO>

    @GET("api/v1/self/request/{requestId}/recommendations")
    suspend fun getRecommendations(
        @Path("requestId") requestId: String

    ): Response<RecommendedCompaniesDTO>

    /**
     * Retrofit binds by the annotation name, so the {requestUid} placeholder is filled from the
     * Kotlin parameter requestId. Renaming the annotation value without the placeholder would fail
     * when the service is created or called.
     */
    @GET("/api/web/v1/request/recommendations/{requestUid}")
    suspend fun getRecommendationByRequestUid(
        @Path("requestUid") requestId: String

    ): Response<RecommendationDTO>

    //PROJECT POST
    @POST("api/web/v1/request")
    @Headers("No-Authentication: true")
    suspend fun createServiceRequest(
        @Body userFormRequest: UserFormRequest

    ): Response<RestDTO>

    /**
     * Because searchTerm is nullable, passing null makes Retrofit omit the query parameter
     * entirely instead of sending it. Leaving the argument out uses the default value.
     */
    @GET("api/v1/self/service/search")
    @Headers("No-Authentication: true")
    suspend fun searchServices(

        @Query("searchTerm") searchTerm: String?=""

    ): Response<SearchServiceDTO>

    /**
     * This method returns the same SearchServiceDTO type as searchServices, so callers can parse
     * child-service lists and search results alike.
     */
    @GET("api/v1/self/service/child/{serviceId}")
    @Headers("No-Authentication: true")
    suspend fun childServices(
        @Path("serviceId") serviceId: Long

    ): Response<SearchServiceDTO>

    @GET("/api/v1/self/service/categories")
    @Headers("No-Authentication: true")
    suspend fun getServiceCategories(

    ): Response<CategoriesDTO>

    @GET("api/v1/self/service/popular/services")
    @Headers("No-Authentication: true")
    suspend fun getPopularServices(

    ): Response<PopularServiceListDTO>

    @GET("api/v1/open/cities")
    @Headers("No-Authentication: true")
    suspend fun getCities(

    ): Response<CitiesDTO>

    /**
     * This PUT carries no body, and the path value comes from the uid parameter despite the
     * {requestUid} placeholder name.
     */
    @PUT("api/web/v1/request/{requestUid}/verify")
    suspend fun verifyRequest(
        @Path("requestUid") uid: String,

        ): Response<RestDTO>

    //OTHER SERVICES
    @PUT("/api/v1/self/user-info/apptoken")
     suspend fun registerAppToken(
        @Body appTokenFormRequest: AppTokenForm
    ): Response<RestDTO>

    //RECOMMENDATION
    @POST("api/v1/self/request/{requestId}/enquiries")
    suspend fun confirmEnquiry(
        @Path("requestId") requestId: String,
        @Body confirmUserRequest: ConfirmUserRequest

    ): Response<RestDTO>

    /**
     * This call and verifySignInOtp below both POST to login endpoints with the No-Authentication
     * header. This one returns token data, while the verification call returns user data.
     */
    @POST("api/self/xauth/login/otp")
    @Headers("No-Authentication: true")
    suspend fun tokens(@Body otpRequest: OtpRegistrationRequest): Response<AuthTokenDTO>

    @POST("api/self/xauth/login/ologin")
    @Headers("No-Authentication: true")
    suspend fun verifySignInOtp(@Body otpRequest: OtpVerificationRequest): Response<AuthUserDTO>

    @GET("api/v1/self/payment/transactions")
    suspend fun getPaymentTransactionList(

    ): Response<TransactionListDTO>

    /**
     * These path parameters match getAllCostSummaryDetails, but this endpoint returns the summary
     * type instead of the details type. The service uname is URL-encoded, so characters such as a
     * slash cannot split the path.
     */
    @GET("api/v1/open/cost-guide/cost/{serviceUname}/{cityId}")
    @Headers("No-Authentication: true")
    suspend fun getCostGuideData(
        @Path("serviceUname") serviceUname: String,
        @Path("cityId") cityId: Long

    ): Response<ServiceCostSummaryDTO>

    /**
     * Here the transaction id is sent as a query parameter, whereas getPaymentTransactionDetails
     * puts it in the path and returns a different DTO.
     */
    @GET("api/v1/self/payment/transaction/details")
    suspend fun getPaymentStatusDetails(
        @Query("transactionId") transactionId: Long

    ): Response<PaymentStatusDTO>

    @GET("api/web/v1/company/{companyUname}")
    suspend fun getCompanyDetails(
        @Path("companyUname") companyUname: String

    ): Response<CompanyDTO>

    @GET("/api/v1/open/story/{uname}")
    suspend fun getStoryImages(
        @Path("uname") uname: String

    ): Response<StoryDTO>

    @GET("api/v1/self/service/{serviceId}/questions")
    @Headers("No-Authentication: true")
    suspend fun getServiceQuestions(
        @Path("serviceId") serviceId: Long

    ): Response<ServiceQuestionDTO>

    /**
     * This PUT goes to the request resource with the No-Authentication header.
     * updateServiceQuestionAnswerToRequest sends answers to a different path under the web API
     * without that header.
     */
    @PUT("api/v1/self/request/{requestId}")
    @Headers("No-Authentication: true")
    suspend fun storeServiceQuestionAnswer(
        @Path("requestId") requestId: String,
        @Body serviceQuestionAnswerRequest: StoreServiceQuestionAnswerRequest

    ): Response<RestDTO>

    @PUT("/api/web/v1/request/{requestUid}/questions")
    suspend fun updateServiceQuestionAnswerToRequest(
        @Path("requestUid") requestId: String,
        @Body requestServiceQuestionForm: RequestServiceQuestionForm

    ): Response<RestDTO>

    /**
     * This method takes no parameters and returns the companies list used on the payment side.
     */
    @GET("api/v1/self/payment/connected/companies")
    suspend fun getConnectedProForPayments()
    : Response<ConnectedCompaniesDTO>

    /**
     * The Long job id is written into the path in decimal, so 42 becomes projob/42.
     */
    @GET("api/v1/self/payment/projob/{id}")
    suspend fun getAllPaymentListForJob( @Path("id") jobId: Long)
    : Response<PaymentListDTO>

    @GET("api/v1/self/payment/request/list")
    suspend fun getRequestedPaymentList( )
    : Response<PaymentListDTO>

    @GET("api/v1/self/payment/transactions/{id}")
    suspend fun getPaymentTransactionDetails( @Path("id") transactionId: Long)
    : Response<TransactionDetailsDTO>

    @GET("api/v1/self/payment/{proPaymentId}")
    suspend fun getPaymentRequestById( @Path("proPaymentId") proPaymentId: Long)
    : Response<UserProPaymentDTO>

    /**
     * This POST creates an order from a body form, while sendPayment below creates one for an
     * existing pro payment id. Both return PaymentOrderDTO.
     */
    @POST("api/v1/self/payment/order")
    suspend fun initiatePayment( @Body userProPaymentRequest: UserProPaymentRequest)
    : Response<PaymentOrderDTO>

    /**
     * orderType is free text passed as a query parameter, and nothing here restricts which values
     * are accepted.
     */
    @PUT("api/v1/self/payment/{proPaymentId}/create")
    suspend fun sendPayment(
        @Path("proPaymentId") proPaymentId: Long,
        @Query("orderType") orderType: String)
    : Response<PaymentOrderDTO>

    @GET("api/v1/self/company/{companyId}/reviews")
    suspend fun getCompanyReviews(@Path("companyId") companyId: Long)
    : Response<CompanyRatingDTO>

    /**
     * The amount is formatted with toString, so 1500.0 is sent as amount=1500.0, never as 1500. A
     * server expecting integer text would see the decimal part.
     */
    @PUT("/api/v1/self/request/{requestId}/review/amount/update")
    suspend fun updateReviewAmount(
        @Path("requestId") requestId: String,
        @Query("amount")amount: Double)
    : Response<RestDTO>

    /**
     * Both ids appear in the path while the review content travels in the body. The trailing comma
     * after the last parameter is allowed by Kotlin.
     */
    @POST("api/v1/self/request/{requestId}/review/{companyId}")
    suspend fun writeReview(
        @Path("requestId") requestId: String,
        @Path("companyId") companyId: Long,
        @Body reviewFormRequest: ReviewFormRequest,
    ): Response<ReviewDTO>

    /**
     * This method types requestId as Long, whereas several other request endpoints take it as a
     * String. Callers must therefore pass the numeric form here.
     */
    @PUT("/api/v1/self/request/{requestId}/pro/{companyId}/reason")
    suspend fun updateReasonForHiringOthers(
        @Path("requestId") requestId: Long,
        @Path("companyId") companyId: Long,
        @Body feedBack: FeedBackForm): Response<RestDTO>


    /**
     * The action is sent as a query string on a PUT with no body, and its allowed values are not
     * constrained by this interface.
     */
    @PUT("api/v1/self/request/connected/company/{jobId}/action")
    suspend fun logProjectAction(
        @Path("jobId") jobId: Long,
        @Query("action") action: String): Response<RestDTO>

    /**
     * page and size are passed through unchanged as query parameters. Whether paging starts at
     * zero or one is decided by the server.
     */
    @GET("/api/v1/open/stories")
    suspend fun getStories(
        @Query("page") page: Int,
        @Query("size") size: Int): Response<StoriesDTO>

    @GET("api/v1/open/cost-guide/details/{serviceUname}/{cityId}")
    @Headers("No-Authentication: true")
    suspend fun getAllCostSummaryDetails(
        @Path("serviceUname") serviceUname: String,
        @Path("cityId") cityId: Long

    ): Response<ServiceCostDetailsDTO>

    /**
     * This method uses the same requestId and companyId pair as getRequestServiceReviewInfo, but
     * it reads from a different endpoint.
     */
    @GET("/api/v1/self/request/{requestId}/pro/{companyId}")
    suspend fun getHiredVendors(
        @Path("requestId") requestId: Long,
        @Path("companyId") companyId: Long

    ): Response<HiredVendorsDTO>

    @GET("api/web/v1/reviews/request/{requestId}/company/{companyId}/rating")
    suspend fun getRequestServiceReviewInfo(
        @Path("requestId") requestId: Long,
        @Path("companyId") companyId: Long

    ): Response<CompanyRatingFormDTO>

    /**
     * Although the name starts with get, this is a POST whose criteria travel in the body. It
     * returns the same DTO as getRecommendationByRequestUid.
     */
    @POST("/api/web/v1/request/recommendations")
    suspend fun getRecommendedPros(
        @Body recommendationForm: RecommendationForm):
            Response<RecommendationDTO>

    /**
     * The query string is fixed inside the relative URL, so every call asks for the
     * CONSUMER_ANDROID app type and no other can be requested through this method.
     */
    @GET("api/v1/open/app/version?appType=CONSUMER_ANDROID")
    suspend fun getAppVersion(): Response<AppVersionDTO>
}
