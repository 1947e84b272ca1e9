/*
 * Builds RecommendedCompaniesRepositoryImpl objects from providers for the recommended companies
 * remote source, the recommended companies DTO mapper and the confirmed enquiry DTO mapper. The
 * providers are stored without being read. Each get() resolves them in order and hands the three
 * values to newInstance, which alone calls the repository constructor. Because newInstance is
 * public and static, callers holding the dependencies can build a repository without a factory.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper;
import com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only as metadata. get() itself always constructs a new
 * repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecommendedCompaniesRepositoryImpl_Factory implements Factory<RecommendedCompaniesRepositoryImpl> {
  private final Provider<RecommendedCompaniesRemoteSource> recommendedCompaniesRemoteSourceProvider;

  private final Provider<RecommendedCompaniesDTOMapper> recommendedCompaniesDTOMapperProvider;

  private final Provider<ConfirmedEnquiryDTOMapper> confirmedEnquiryDTOMapperProvider;

  public RecommendedCompaniesRepositoryImpl_Factory(
      Provider<RecommendedCompaniesRemoteSource> recommendedCompaniesRemoteSourceProvider,
      Provider<RecommendedCompaniesDTOMapper> recommendedCompaniesDTOMapperProvider,
      Provider<ConfirmedEnquiryDTOMapper> confirmedEnquiryDTOMapperProvider) {
    this.recommendedCompaniesRemoteSourceProvider = recommendedCompaniesRemoteSourceProvider;
    this.recommendedCompaniesDTOMapperProvider = recommendedCompaniesDTOMapperProvider;
    this.confirmedEnquiryDTOMapperProvider = confirmedEnquiryDTOMapperProvider;
  }

  @Override
  public RecommendedCompaniesRepositoryImpl get() {
    // Arguments are evaluated left to right: remote source, then the recommended companies mapper,
    // then the confirmed enquiry mapper. An exception from any provider aborts the build, and
    // providers already queried are not rolled back.
    return newInstance(recommendedCompaniesRemoteSourceProvider.get(), recommendedCompaniesDTOMapperProvider.get(), confirmedEnquiryDTOMapperProvider.get());
  }

  public static RecommendedCompaniesRepositoryImpl_Factory create(
      Provider<RecommendedCompaniesRemoteSource> recommendedCompaniesRemoteSourceProvider,
      Provider<RecommendedCompaniesDTOMapper> recommendedCompaniesDTOMapperProvider,
      Provider<ConfirmedEnquiryDTOMapper> confirmedEnquiryDTOMapperProvider) {
    // The static create is equivalent to the constructor. The providers are kept exactly as given.
    return new RecommendedCompaniesRepositoryImpl_Factory(recommendedCompaniesRemoteSourceProvider, recommendedCompaniesDTOMapperProvider, confirmedEnquiryDTOMapperProvider);
  }

  /**
   * This is the shared construction step for get() and direct callers. Its parameters are the
   * resolved objects, not providers.
   */
  public static RecommendedCompaniesRepositoryImpl newInstance(
      RecommendedCompaniesRemoteSource recommendedCompaniesRemoteSource,
      RecommendedCompaniesDTOMapper recommendedCompaniesDTOMapper,
      ConfirmedEnquiryDTOMapper confirmedEnquiryDTOMapper) {
    return new RecommendedCompaniesRepositoryImpl(recommendedCompaniesRemoteSource, recommendedCompaniesDTOMapper, confirmedEnquiryDTOMapper);
  }
}
