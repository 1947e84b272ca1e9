/*
 * Creates a ProjectsRemoteSource by resolving HtrServices from the stored provider and passing it
 * to NetworkModule.INSTANCE.provideProjectsRemoteSource. get() uses the provider, while the static
 * provide method accepts the HtrServices directly, and both end in the same null check.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is recorded only as scope metadata, and this class itself does no caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideProjectsRemoteSourceFactory implements Factory<ProjectsRemoteSource> {
  /**
   * This provider is not touched during construction; it is first resolved when get() runs.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideProjectsRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public ProjectsRemoteSource get() {
    // Each call resolves the provider and calls the module again, so results are not shared
    // between calls.
    return provideProjectsRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideProjectsRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideProjectsRemoteSourceFactory(htrServicesProvider);
  }

  public static ProjectsRemoteSource provideProjectsRemoteSource(HtrServices htrServices) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProjectsRemoteSource(htrServices));
  }
}
