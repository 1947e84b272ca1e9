/*
 * Supplies a RecommendedCompaniesRepository from a RecommendedCompaniesDTOMapper, a
 * RecommendedCompaniesRemoteSource and a ConfirmedEnquiryDTOMapper. Unlike most factories here,
 * the mapper comes before the remote source in every parameter list and in the fields. get()
 * resolves the three providers in that order and passes the values to the static
 * provideRecommendedCompaniesRepository. That method calls RepositoryModule.INSTANCE and throws if
 * the module returns null. No repository is stored between calls.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper;
import com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource;
import com.fenrelia.consumer.repository.RecommendedCompaniesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideRecommendedCompaniesRepositoryFactory implements Factory<RecommendedCompaniesRepository> {
  /**
   * Field order mirrors the constructor: recommended-companies mapper, then remote source, then
   * confirmed-enquiry mapper. Any edit must keep all four parameter lists aligned with this order.
   */
  private final Provider<RecommendedCompaniesDTOMapper> recommendedCompaniesDTOMapperProvider;

  private final Provider<RecommendedCompaniesRemoteSource> recommendedCompaniesRemoteSourceProvider;

  private final Provider<ConfirmedEnquiryDTOMapper> confirmedEnquiryDTOMapperProvider;

  public RepositoryModule_ProvideRecommendedCompaniesRepositoryFactory(
      Provider<RecommendedCompaniesDTOMapper> recommendedCompaniesDTOMapperProvider,
      Provider<RecommendedCompaniesRemoteSource> recommendedCompaniesRemoteSourceProvider,
      Provider<ConfirmedEnquiryDTOMapper> confirmedEnquiryDTOMapperProvider) {
    this.recommendedCompaniesDTOMapperProvider = recommendedCompaniesDTOMapperProvider;
    this.recommendedCompaniesRemoteSourceProvider = recommendedCompaniesRemoteSourceProvider;
    this.confirmedEnquiryDTOMapperProvider = confirmedEnquiryDTOMapperProvider;
  }

  @Override
  public RecommendedCompaniesRepository get() {
    // Each provider is asked once per call, left to right, so the mapper is resolved before the
    // remote source. If an earlier provider throws, the later ones are never asked.
    return provideRecommendedCompaniesRepository(recommendedCompaniesDTOMapperProvider.get(), recommendedCompaniesRemoteSourceProvider.get(), confirmedEnquiryDTOMapperProvider.get());
  }

  public static RepositoryModule_ProvideRecommendedCompaniesRepositoryFactory create(
      Provider<RecommendedCompaniesDTOMapper> recommendedCompaniesDTOMapperProvider,
      Provider<RecommendedCompaniesRemoteSource> recommendedCompaniesRemoteSourceProvider,
      Provider<ConfirmedEnquiryDTOMapper> confirmedEnquiryDTOMapperProvider) {
    // Stores the providers without calling them, so building the factory does no lookups.
    return new RepositoryModule_ProvideRecommendedCompaniesRepositoryFactory(recommendedCompaniesDTOMapperProvider, recommendedCompaniesRemoteSourceProvider, confirmedEnquiryDTOMapperProvider);
  }

  /**
   * Callers that already hold the three instances can use this directly. They must still supply
   * the mapper first, then the source, then the enquiry mapper, and the module's result is checked
   * for null.
   */
  public static RecommendedCompaniesRepository provideRecommendedCompaniesRepository(
      RecommendedCompaniesDTOMapper recommendedCompaniesDTOMapper,
      RecommendedCompaniesRemoteSource recommendedCompaniesRemoteSource,
      ConfirmedEnquiryDTOMapper confirmedEnquiryDTOMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRecommendedCompaniesRepository(recommendedCompaniesDTOMapper, recommendedCompaniesRemoteSource, confirmedEnquiryDTOMapper));
  }
}
