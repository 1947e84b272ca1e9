/*
 * Supplies a JobsRemoteSource by passing the HtrServices from the stored provider into
 * NetworkModule.INSTANCE.provideJobsRemoteSource. get() pulls the dependency itself, while the
 * static provide method takes it as an argument, and both share the same null check.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.JobsRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here, and get() itself makes a new request to the module
 * every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideJobsRemoteSourceFactory implements Factory<JobsRemoteSource> {
  /**
   * The provider is queried only inside get(), not when the factory is constructed.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideJobsRemoteSourceFactory(Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public JobsRemoteSource get() {
    // If the provider throws, the exception propagates from here before the module is called.
    return provideJobsRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideJobsRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideJobsRemoteSourceFactory(htrServicesProvider);
  }

  public static JobsRemoteSource provideJobsRemoteSource(HtrServices htrServices) {
    // A null JobsRemoteSource from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideJobsRemoteSource(htrServices));
  }
}
