/*
 * Builds CostGuideRepositoryImpl objects from two providers, one for the cost guide remote source
 * and one for the service cost summary DTO mapper. Both providers are stored at construction and
 * only read when get() is called. get() forwards the two resolved values to newInstance, which
 * calls the repository constructor.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper;
import com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Despite the Singleton metadata, nothing is cached in this class. Each get() yields a fresh
 * repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CostGuideRepositoryImpl_Factory implements Factory<CostGuideRepositoryImpl> {
  private final Provider<CostGuideRemoteSource> costGuideRemoteSourceProvider;

  private final Provider<ServiceCostSummaryDTOMapper> serviceCostSummaryDTOMapperProvider;

  public CostGuideRepositoryImpl_Factory(
      Provider<CostGuideRemoteSource> costGuideRemoteSourceProvider,
      Provider<ServiceCostSummaryDTOMapper> serviceCostSummaryDTOMapperProvider) {
    this.costGuideRemoteSourceProvider = costGuideRemoteSourceProvider;
    this.serviceCostSummaryDTOMapperProvider = serviceCostSummaryDTOMapperProvider;
  }

  @Override
  public CostGuideRepositoryImpl get() {
    // The remote source provider is queried before the mapper provider. A failure in either
    // propagates to the caller.
    return newInstance(costGuideRemoteSourceProvider.get(), serviceCostSummaryDTOMapperProvider.get());
  }

  public static CostGuideRepositoryImpl_Factory create(
      Provider<CostGuideRemoteSource> costGuideRemoteSourceProvider,
      Provider<ServiceCostSummaryDTOMapper> serviceCostSummaryDTOMapperProvider) {
    // The static create is equivalent to the constructor and adds no checks.
    return new CostGuideRepositoryImpl_Factory(costGuideRemoteSourceProvider, serviceCostSummaryDTOMapperProvider);
  }

  /**
   * Lets a caller build the repository from already-resolved objects without going through
   * providers.
   */
  public static CostGuideRepositoryImpl newInstance(CostGuideRemoteSource costGuideRemoteSource,
      ServiceCostSummaryDTOMapper serviceCostSummaryDTOMapper) {
    return new CostGuideRepositoryImpl(costGuideRemoteSource, serviceCostSummaryDTOMapper);
  }
}
