/*
 * Tells Hilt how to build each repository the app uses, as one shared instance for the whole
 * application. When a class asks for a repository interface, Hilt matches the return type of a
 * provider method below, resolves that method's parameters from the graph, and passes them by name
 * to the concrete implementation. AutoAuthPrefsManager is built here too, so the auth and search
 * repositories receive the same instance. Remote sources, DAOs and mappers are not built here, so
 * each must have a binding elsewhere or the build fails.
 */
package com.fenrelia.consumer.di

import android.content.Context

import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager
import com.fenrelia.consumer.data.local.ServiceDao
import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressListDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper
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
import com.fenrelia.consumer.repository.AuthRepository
import com.fenrelia.consumer.repository.ClientAddressRepository
import com.fenrelia.consumer.repository.ClientRepository
import com.fenrelia.consumer.repository.CommonRepository
import com.fenrelia.consumer.repository.CompaniesRepository
import com.fenrelia.consumer.repository.CostGuideRepository
import com.fenrelia.consumer.repository.JobsRepository
import com.fenrelia.consumer.repository.PaymentsRepository
import com.fenrelia.consumer.repository.ProjectsRepository
import com.fenrelia.consumer.repository.RecommendedCompaniesRepository
import com.fenrelia.consumer.repository.SearchRepository
import com.fenrelia.consumer.repository.ServiceQuestionsRepository
import com.fenrelia.consumer.repository.implementation.AuthRepositoryImpl
import com.fenrelia.consumer.repository.implementation.ClientAddressRepositoryImpl
import com.fenrelia.consumer.repository.implementation.ClientRepositoryImpl
import com.fenrelia.consumer.repository.implementation.CommonRepositoryImpl
import com.fenrelia.consumer.repository.implementation.CompaniesRepositoryImpl
import com.fenrelia.consumer.repository.implementation.CostGuideRepositoryImpl
import com.fenrelia.consumer.repository.implementation.JobsRepositoryImpl
import com.fenrelia.consumer.repository.implementation.PaymentsRepositoryImpl
import com.fenrelia.consumer.repository.implementation.ProjectsRepositoryImpl
import com.fenrelia.consumer.repository.implementation.RecommendedCompaniesRepositoryImpl
import com.fenrelia.consumer.repository.implementation.SearchRepositoryImpl
import com.fenrelia.consumer.repository.implementation.ServiceQuestionsRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Installing in SingletonComponent ties every binding here to the application's lifetime. Because
 * this is an object, Dagger can call its provider methods without creating a module instance.
 */
@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideAuthRepository(
        authTokenRemoteSource: AuthTokenRemoteSource,
        authTokenDao: AuthTokenDao,
        authTokenDTOMapper: AuthTokenDTOMapper,
        authTokenDTOMapperAfterVerification: AuthTokenDTOMapperAfterVerification,
        authTokenEntityMapper: AuthTokenEntityMapper,
        autoAuthPrefsManager: AutoAuthPrefsManager,
    ): AuthRepository {
        // Named arguments tie each value to its constructor parameter by name, so reordering
        // either list cannot silently swap two dependencies of the same type.
        return AuthRepositoryImpl(
            authTokenRemoteSource =  authTokenRemoteSource,
            authTokenDao = authTokenDao,
            authTokenDTOMapper = authTokenDTOMapper,
            authTokenDTOMapperAfterVerification = authTokenDTOMapperAfterVerification,
            authTokenEntityMapper = authTokenEntityMapper,
            autoAuthPrefsManager = autoAuthPrefsManager,
        )
    }

    @Provides
    @Singleton
    fun provideAutoAuthPrefsManager(
        @ApplicationContext appContext: Context,
    ): AutoAuthPrefsManager = AutoAuthPrefsManager(appContext)

    /**
     * Needs AuthTokenDao as well as its remote source and mappers. The same DAO type is also
     * injected into the auth and client repositories below.
     */
    @Provides
    @Singleton
    fun provideClientAddressRepository(
        clientAddressRemoteSource: ClientAddressRemoteSource,
        clientAddressDTOMapper: ClientAddressDTOMapper,
        clientAddressListDTOMapper: ClientAddressListDTOMapper,
        authTokenDao: AuthTokenDao,
    ): ClientAddressRepository {
        // Receives two separate mappers, ClientAddressDTOMapper and ClientAddressListDTOMapper, as
        // distinct parameters of different types, so Hilt resolves each one independently.
        return ClientAddressRepositoryImpl(
            clientAddressRemoteSource = clientAddressRemoteSource,
            clientAddressDTOMapper = clientAddressDTOMapper,
            clientAddressListDTOMapper = clientAddressListDTOMapper,
            authTokenDao = authTokenDao,
        )
    }

    /**
     * Like the address repository, it takes AuthTokenDao next to its remote source and single DTO
     * mapper.
     */
    @Provides
    @Singleton
    fun provideClientRepository(
        clientRemoteSource: ClientRemoteSource,
        clientDTOMapper: ClientDTOMapper,
        authTokenDao: AuthTokenDao,
    ): ClientRepository {
        // Passes the three resolved dependencies straight through. Nothing is transformed or
        // checked before construction.
        return ClientRepositoryImpl(
            clientRemoteSource = clientRemoteSource,
            clientDTOMapper =  clientDTOMapper,
            authTokenDao = authTokenDao,
        )
    }

    /**
     * Has the fewest dependencies of any provider here: only the common remote source. No mapper
     * or DAO is injected.
     */
    @Provides
    @Singleton
    fun provideCommonRepository(
        commonRemoteSource: CommonRemoteSource,
    ): CommonRepository {
        // Named argument keeps the call valid if more constructor parameters with defaults are
        // added later.
        return CommonRepositoryImpl(
            commonRemoteSource = commonRemoteSource,
        )
    }

    /**
     * Parameters arrive in the order rating, details, review, but the call below lists details
     * first. That is harmless because Hilt injects by type and the constructor call uses names.
     */
    @Provides
    @Singleton
    fun provideCompaniesRepository(
        companiesRemoteSource: CompaniesRemoteSource,
        companyRatingDTOMapper: CompanyRatingDTOMapper,
        companyDetailsDTOMapper: CompanyDetailsDTOMapper,
        reviewDTOMapper: ReviewDTOMapper,
    ): CompaniesRepository {
        // Uses three different mapper types, one each for details, ratings and reviews, so no
        // qualifier is needed to tell them apart.
        return CompaniesRepositoryImpl(
            companiesRemoteSource = companiesRemoteSource,
            companyDetailsDTOMapper = companyDetailsDTOMapper,
            companyRatingDTOMapper = companyRatingDTOMapper,
            reviewDTOMapper = reviewDTOMapper,
        )
    }

    /**
     * The last parameter has no trailing comma. Adding another parameter therefore means editing
     * this line as well.
     */
    @Provides
    @Singleton
    fun provideCostGuideRepository(
        costGuideRemoteSource: CostGuideRemoteSource,
        serviceCostSummaryDTOMapper: ServiceCostSummaryDTOMapper
    ): CostGuideRepository {
        // Wires the cost guide remote source with its summary mapper. There is no local cache or
        // DAO in this graph edge.
        return CostGuideRepositoryImpl(
            costGuideRemoteSource = costGuideRemoteSource,
            serviceCostSummaryDTOMapper = serviceCostSummaryDTOMapper
        )
    }

    /**
     * Depends only on the jobs remote source and one mapper. It has no DAO or preference access.
     */
    @Provides
    @Singleton
    fun provideJobsRepository(
        jobsRemoteSource: JobsRemoteSource,
        serviceRequestDTOMapper: ServiceRequestDTOMapper,
    ): JobsRepository {
        // The mapper is passed as given. Whether it holds state depends on its own binding.
        return JobsRepositoryImpl(
            jobsRemoteSource = jobsRemoteSource,
            serviceRequestDTOMapper = serviceRequestDTOMapper
        )
    }

    /**
     * The method name says Payment while the type is PaymentsRepository. Only the return type
     * matters for the binding, and exactly one provider may return this type.
     */
    @Provides
    @Singleton
    fun providePaymentRepository(
        paymentRemoteSource: PaymentRemoteSource
    ): PaymentsRepository {
        // Wraps the payment remote source alone. No mapper is injected for this repository.
        return PaymentsRepositoryImpl(
            paymentRemoteSource = paymentRemoteSource,
        )
    }

    /**
     * Takes two mapper types, ProjectsDTOMapper and ProjectDTOMapper. They differ only by one
     * letter, so check the type when editing.
     */
    @Provides
    @Singleton
    fun provideProjectsRepository(
        projectsRemoteSource: ProjectsRemoteSource,
        projectsDTOMapper:ProjectsDTOMapper,
        projectDTOMapper: ProjectDTOMapper,
    ): ProjectsRepository {
        // Named arguments here make sure each of the two similarly named mappers reaches the
        // constructor parameter with the matching name.
        return ProjectsRepositoryImpl(
            projectsRemoteSource = projectsRemoteSource,
            projectsDTOMapper = projectsDTOMapper,
            projectDTOMapper = projectDTOMapper,
        )
    }

    /**
     * Parameters are listed mapper first, but the constructor call below passes the remote source
     * first. The call uses names, so the order is irrelevant.
     */
    @Provides
    @Singleton
    fun provideRecommendedCompaniesRepository(
        recommendedCompaniesDTOMapper: RecommendedCompaniesDTOMapper,
        recommendedCompaniesRemoteSource: RecommendedCompaniesRemoteSource,
        confirmedEnquiryDTOMapper: ConfirmedEnquiryDTOMapper
    ): RecommendedCompaniesRepository {
        // Also injects ConfirmedEnquiryDTOMapper, so this repository maps two kinds of responses
        // from one remote source.
        return RecommendedCompaniesRepositoryImpl(
            recommendedCompaniesRemoteSource = recommendedCompaniesRemoteSource,
            recommendedCompaniesDTOMapper = recommendedCompaniesDTOMapper,
            confirmedEnquiryDTOMapper = confirmedEnquiryDTOMapper
        )
    }

    /**
     * As with other providers, the parameter order differs from the call below, which is fine
     * because arguments are bound by name.
     */
    @Provides
    @Singleton
    fun provideServiceQuestionsRepository(
        serviceQuestionsDTOMapper: ServiceQuestionsDTOMapper,
        serviceQuestionsRemoteSource: ServiceQuestionsRemoteSource,
        serviceQuestionAnswerDTOMapper: ServiceQuestionAnswerDTOMapper
    ): ServiceQuestionsRepository {
        // Passes the questions mapper and the question-answer mapper, which are distinct types,
        // alongside the shared remote source.
        return ServiceQuestionsRepositoryImpl(
            serviceQuestionsRemoteSource = serviceQuestionsRemoteSource,
            serviceQuestionsDTOMapper = serviceQuestionsDTOMapper,
            serviceQuestionAnswerDTOMapper = serviceQuestionAnswerDTOMapper,
        )
    }

    /**
     * Hilt binds by return type, so this method supplies SearchRepository whatever it is named. It
     * is the only provider besides auth that receives the shared AutoAuthPrefsManager, and it also
     * takes ServiceDao.
     */
    @Provides
    @Singleton
    fun provideServicesRepository(
        searchRemoteSource: SearchRemoteSource,
        searchServiceDTOMapper: SearchServiceDTOMapper,
        serviceDao: ServiceDao,
        autoAuthPrefsManager: AutoAuthPrefsManager
    ): SearchRepository {
        // Combines a remote source, a local DAO and the preferences manager, so this is the one
        // repository here that can mix network, database and preference data.
        return SearchRepositoryImpl(
            searchRemoteSource = searchRemoteSource,
            searchServiceDTOMapper = searchServiceDTOMapper,
            serviceDao = serviceDao,
            autoAuthPrefsManager = autoAuthPrefsManager
        )
    }
}
