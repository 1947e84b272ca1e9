/*
 * Builds the app's HTTP stack and the remote data layer on top of it, all as application-wide
 * singletons. Requests take one path: Hilt builds the OkHttpClient with the authentication
 * interceptor and wraps it, together with Moshi, in a Retrofit instance. Retrofit then turns the
 * HtrServices interface into an implementation, and each remote source receives that
 * implementation through its constructor. The interceptor provider needs the AuthTokenDao bound in
 * DatabaseModule, so this graph depends on that module. The DTO mappers take no dependencies and
 * are created here, once each, for injection elsewhere.
 */
package com.fenrelia.consumer.di

import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.data.remote.AuthenticationInterceptor
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.consumer.data.remote.model.dtoMapper.CitiesDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressListDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.HereLocationDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper
import com.fenrelia.consumer.data.remote.moshi.CustomDateAdapter
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource
import com.fenrelia.consumer.data.remote.sources.ClientAddressRemoteSource
import com.fenrelia.consumer.data.remote.sources.ClientRemoteSource
import com.fenrelia.consumer.data.remote.sources.CommonRemoteSource
import com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource
import com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource
import com.fenrelia.consumer.data.remote.sources.JobsRemoteSource
import com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource
import com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource
import com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource
import com.fenrelia.consumer.data.remote.sources.SearchRemoteSource
import com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource
import com.fenrelia.consumer.data.remote.sources.implementation.AuthTokenRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.ClientAddressRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.ClientRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.CommonRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.CompaniesRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.CostGuideRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.JobsRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.PaymentRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.ProjectsRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.RecommendedCompaniesRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.SearchRemoteSourceImpl
import com.fenrelia.consumer.data.remote.sources.implementation.ServiceQuestionsRemoteSourceImpl
import com.squareup.moshi.Moshi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Retrofit generates a proxy that implements HtrServices. Scoping it as a singleton means
     * every remote source shares one instance, backed by the same client and converter.
     */
    @Provides
    @Singleton
    fun provideAuthService(retrofit: Retrofit): HtrServices {
        return retrofit.create(HtrServices::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthTokenDtoMapper(): AuthTokenDTOMapper {
        return AuthTokenDTOMapper()
    }

    @Provides
    @Singleton
    fun provideAuthTokenDtoMapperAfterVerification(): AuthTokenDTOMapperAfterVerification {
        return AuthTokenDTOMapperAfterVerification()
    }

    /**
     * Each remote source binding below maps an interface to its Impl class and passes in the
     * shared HtrServices. Callers depend only on the interface, so swapping an implementation
     * means changing only the matching provider.
     */
    @Provides
    @Singleton
    fun provideAuthTokenRemoteSource(htrServices: HtrServices): AuthTokenRemoteSource {
        return AuthTokenRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideCitiesDtoMapper(): CitiesDTOMapper {
        return CitiesDTOMapper()
    }

    @Provides
    @Singleton
    fun provideClientAddressDtoMapper(): ClientAddressDTOMapper {
        return ClientAddressDTOMapper()
    }

    @Provides
    @Singleton
    fun provideClientAddressListDtoMapper(): ClientAddressListDTOMapper {
        return ClientAddressListDTOMapper()
    }

    @Provides
    @Singleton
    fun provideClientAddressRemoteSource(htrServices: HtrServices): ClientAddressRemoteSource {
        return ClientAddressRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideClientDtoMapper(): ClientDTOMapper {
        return ClientDTOMapper()
    }

    @Provides
    @Singleton
    fun provideClientRemoteSource(htrServices: HtrServices): ClientRemoteSource {
        return ClientRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideCommonRemoteSource(htrServices: HtrServices): CommonRemoteSource {
        return CommonRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideCompaniesRemoteSource(htrServices: HtrServices): CompaniesRemoteSource {
        return CompaniesRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideCompanyDetailsDtoMapper(): CompanyDetailsDTOMapper {
        return CompanyDetailsDTOMapper()
    }

    /**
     * The provider name says reviews, but the bound type is CompanyRatingDTOMapper, and the type
     * is what injection sites ask for.
     */
    @Provides
    @Singleton
    fun provideCompanyReviewsDtoMapper(): CompanyRatingDTOMapper {
        return CompanyRatingDTOMapper()
    }

    @Provides
    @Singleton
    fun provideConfirmEnquiryDtoMapper(): ConfirmedEnquiryDTOMapper {
        return ConfirmedEnquiryDTOMapper()
    }

    /**
     * The method is named for the cost guide but returns the service cost summary mapper. Hilt
     * matches on the return type, not the method name.
     */
    @Provides
    @Singleton
    fun provideCostGuideDtoMapper(): ServiceCostSummaryDTOMapper {
        return ServiceCostSummaryDTOMapper()
    }

    @Provides
    @Singleton
    fun provideCostGuideRemoteSource(htrServices: HtrServices): CostGuideRemoteSource {
        return CostGuideRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideHereLocationDtoMapper(): HereLocationDTOMapper {
        return HereLocationDTOMapper()
    }

    @Provides
    @Singleton
    fun provideJobsRemoteSource(htrServices: HtrServices): JobsRemoteSource {
        return JobsRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Level.BODY is OkHttp's most verbose setting: it logs request and response lines, headers
        // and full bodies, buffering each body in order to print it.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    @Provides
    @Singleton
    fun provideMoshi (): Moshi {
        // Adapters added to the builder are consulted before Moshi's built-in ones.
        // CustomDateAdapter therefore decides how the types it handles are read from and written
        // to JSON for every call that uses this instance.
        return Moshi.Builder()
            .add(CustomDateAdapter()) // Register the custom date adapter
            .build()
    }

    @Provides
    @Singleton
    fun providePaymentRemoteSource(htrServices: HtrServices): PaymentRemoteSource {
        return PaymentRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideProjectDtoMapper(): ProjectDTOMapper {
        return ProjectDTOMapper()
    }

    @Provides
    @Singleton
    fun provideProjectsDtoMapper(): ProjectsDTOMapper {
        return ProjectsDTOMapper()
    }

    @Provides
    @Singleton
    fun provideProjectsRemoteSource(htrServices: HtrServices): ProjectsRemoteSource {
        return ProjectsRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideRecommendedCompaniesMapper(): RecommendedCompaniesDTOMapper {
        return RecommendedCompaniesDTOMapper()
    }

    @Provides
    @Singleton
    fun provideRecommendedCompaniesRemoteSource(htrServices: HtrServices): RecommendedCompaniesRemoteSource {
        return RecommendedCompaniesRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("fenrelia.backend.url", "https://backend.example").let { if (it.endsWith("/")) it else "$it/" })
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Singleton
    fun provideReviewDtoMapper(): ReviewDTOMapper {
        return ReviewDTOMapper()
    }

    @Provides
    @Singleton
    fun provideSearchServiceDtoMapper(): SearchServiceDTOMapper {
        return SearchServiceDTOMapper()
    }

    @Provides
    @Singleton
    fun provideServiceQuestionAnswerDtoMapper(): ServiceQuestionAnswerDTOMapper {
        return ServiceQuestionAnswerDTOMapper()
    }

    @Provides
    @Singleton
    fun provideServiceQuestionsDtoMapper(): ServiceQuestionsDTOMapper {
        return ServiceQuestionsDTOMapper()
    }

    @Provides
    @Singleton
    fun provideServiceQuestionsRemoteSource(htrServices: HtrServices): ServiceQuestionsRemoteSource {
        return ServiceQuestionsRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun provideServiceRequestDtoMapper(): ServiceRequestDTOMapper {
        return ServiceRequestDTOMapper()
    }

    /**
     * Despite its services-style name, this method binds SearchRemoteSource to
     * SearchRemoteSourceImpl.
     */
    @Provides
    @Singleton
    fun provideServicesRemoteSource(htrServices: HtrServices): SearchRemoteSource {
        return SearchRemoteSourceImpl(htrServices)
    }

    @Provides
    @Singleton
    fun providesApiKeyInterceptor(
        authTokenDao: AuthTokenDao // Inject AuthTokenDao
    ): Interceptor {
        // The interceptor is exposed under the general Interceptor type and built with the
        // AuthTokenDao. Obtaining it therefore requires the singleton AppDatabase from
        // DatabaseModule.
        return AuthenticationInterceptor(authTokenDao)
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(authenticationInterceptor: AuthenticationInterceptor): OkHttpClient {
        // addInterceptor registers an application interceptor. OkHttp runs it once per call,
        // before redirects and retries, so it sees each request exactly as Retrofit built it.
        return OkHttpClient.Builder()
            .addInterceptor(authenticationInterceptor)
            .callTimeout(2, TimeUnit.MINUTES )
            .connectTimeout(20,TimeUnit.SECONDS)
            .readTimeout(30,TimeUnit.SECONDS)
            .writeTimeout(30,TimeUnit.SECONDS)
            .build()
    }
}
