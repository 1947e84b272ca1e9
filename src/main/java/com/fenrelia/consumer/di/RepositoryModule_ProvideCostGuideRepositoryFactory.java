/*
 * Supplies a CostGuideRepository from a CostGuideRemoteSource and a ServiceCostSummaryDTOMapper,
 * both held as providers. get() resolves the source and then the mapper, and passes them to the
 * static provideCostGuideRepository. That method calls RepositoryModule.INSTANCE and throws if the
 * module returns null. This class keeps no repository, so repeated get() calls each reach the
 * module.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper;
import com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource;
import com.fenrelia.consumer.repository.CostGuideRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCostGuideRepositoryFactory implements Factory<CostGuideRepository> {
  private final Provider<CostGuideRemoteSource> costGuideRemoteSourceProvider;

  private final Provider<ServiceCostSummaryDTOMapper> serviceCostSummaryDTOMapperProvider;

  public RepositoryModule_ProvideCostGuideRepositoryFactory(
      Provider<CostGuideRemoteSource> costGuideRemoteSourceProvider,
      Provider<ServiceCostSummaryDTOMapper> serviceCostSummaryDTOMapperProvider) {
    this.costGuideRemoteSourceProvider = costGuideRemoteSourceProvider;
    this.serviceCostSummaryDTOMapperProvider = serviceCostSummaryDTOMapperProvider;
  }

  @Override
  public CostGuideRepository get() {
    // Both providers are asked afresh on every call, so whatever instances they hand out at that
    // moment are the ones the module receives.
    return provideCostGuideRepository(costGuideRemoteSourceProvider.get(), serviceCostSummaryDTOMapperProvider.get());
  }

  /**
   * Storing providers instead of values means construction does no lookups. Dependencies are
   * resolved only inside get().
   */
  public static RepositoryModule_ProvideCostGuideRepositoryFactory create(
      Provider<CostGuideRemoteSource> costGuideRemoteSourceProvider,
      Provider<ServiceCostSummaryDTOMapper> serviceCostSummaryDTOMapperProvider) {
    return new RepositoryModule_ProvideCostGuideRepositoryFactory(costGuideRemoteSourceProvider, serviceCostSummaryDTOMapperProvider);
  }

  /**
   * The parameter order, source then mapper, must match the order get() uses and the order the
   * module method expects.
   */
  public static CostGuideRepository provideCostGuideRepository(
      CostGuideRemoteSource costGuideRemoteSource,
      ServiceCostSummaryDTOMapper serviceCostSummaryDTOMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCostGuideRepository(costGuideRemoteSource, serviceCostSummaryDTOMapper));
  }
}
