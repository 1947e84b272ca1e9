/*
 * Builds JobsRepositoryImpl objects from a jobs remote source provider and a service request DTO
 * mapper provider. The providers are kept unresolved until get(), which reads both and builds the
 * repository through newInstance. Every get() call produces a separate instance.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper;
import com.fenrelia.consumer.data.remote.sources.JobsRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JobsRepositoryImpl_Factory implements Factory<JobsRepositoryImpl> {
  private final Provider<JobsRemoteSource> jobsRemoteSourceProvider;

  private final Provider<ServiceRequestDTOMapper> serviceRequestDTOMapperProvider;

  public JobsRepositoryImpl_Factory(Provider<JobsRemoteSource> jobsRemoteSourceProvider,
      Provider<ServiceRequestDTOMapper> serviceRequestDTOMapperProvider) {
    this.jobsRemoteSourceProvider = jobsRemoteSourceProvider;
    this.serviceRequestDTOMapperProvider = serviceRequestDTOMapperProvider;
  }

  @Override
  public JobsRepositoryImpl get() {
    // The providers are queried in argument order: remote source first, then mapper. Any exception
    // stops construction.
    return newInstance(jobsRemoteSourceProvider.get(), serviceRequestDTOMapperProvider.get());
  }

  public static JobsRepositoryImpl_Factory create(
      Provider<JobsRemoteSource> jobsRemoteSourceProvider,
      Provider<ServiceRequestDTOMapper> serviceRequestDTOMapperProvider) {
    // Wraps the given providers unchanged. It is equivalent to calling the constructor.
    return new JobsRepositoryImpl_Factory(jobsRemoteSourceProvider, serviceRequestDTOMapperProvider);
  }

  /**
   * The single construction path, shared by get() and by callers that already hold both
   * dependencies.
   */
  public static JobsRepositoryImpl newInstance(JobsRemoteSource jobsRemoteSource,
      ServiceRequestDTOMapper serviceRequestDTOMapper) {
    return new JobsRepositoryImpl(jobsRemoteSource, serviceRequestDTOMapper);
  }
}
