/*
 * Supplies a JobsRepository from a JobsRemoteSource and a ServiceRequestDTOMapper. get() pulls
 * both from their providers and passes them through the static provideJobsRepository. That method
 * asks RepositoryModule.INSTANCE for the repository and throws a NullPointerException if the
 * module returns null.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper;
import com.fenrelia.consumer.data.remote.sources.JobsRemoteSource;
import com.fenrelia.consumer.repository.JobsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideJobsRepositoryFactory implements Factory<JobsRepository> {
  private final Provider<JobsRemoteSource> jobsRemoteSourceProvider;

  private final Provider<ServiceRequestDTOMapper> serviceRequestDTOMapperProvider;

  public RepositoryModule_ProvideJobsRepositoryFactory(
      Provider<JobsRemoteSource> jobsRemoteSourceProvider,
      Provider<ServiceRequestDTOMapper> serviceRequestDTOMapperProvider) {
    this.jobsRemoteSourceProvider = jobsRemoteSourceProvider;
    this.serviceRequestDTOMapperProvider = serviceRequestDTOMapperProvider;
  }

  @Override
  public JobsRepository get() {
    // The source provider is asked before the mapper provider on each call. Nothing is cached, so
    // two calls may produce two repositories if the module builds a new one each time.
    return provideJobsRepository(jobsRemoteSourceProvider.get(), serviceRequestDTOMapperProvider.get());
  }

  /**
   * Only stores the providers. A bad provider surfaces later, when get() calls it, not here.
   */
  public static RepositoryModule_ProvideJobsRepositoryFactory create(
      Provider<JobsRemoteSource> jobsRemoteSourceProvider,
      Provider<ServiceRequestDTOMapper> serviceRequestDTOMapperProvider) {
    return new RepositoryModule_ProvideJobsRepositoryFactory(jobsRemoteSourceProvider, serviceRequestDTOMapperProvider);
  }

  /**
   * Usable directly with existing instances when no providers are involved. It still applies the
   * same null check on the module's result.
   */
  public static JobsRepository provideJobsRepository(JobsRemoteSource jobsRemoteSource,
      ServiceRequestDTOMapper serviceRequestDTOMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideJobsRepository(jobsRemoteSource, serviceRequestDTOMapper));
  }
}
