/*
 * Creates a CostGuideRemoteSource from an HtrServices, which it takes from the injected provider
 * on each get() and passes to NetworkModule.INSTANCE.provideCostGuideRemoteSource. The static
 * provide method accepts an HtrServices directly for callers that already hold one.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.CostGuideRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton appears only as scope metadata, and this class keeps no instance itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCostGuideRemoteSourceFactory implements Factory<CostGuideRemoteSource> {
  /**
   * The provider is kept unresolved until get(), so building the factory has no side effects on
   * HtrServices.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideCostGuideRemoteSourceFactory(Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public CostGuideRemoteSource get() {
    // The provider is resolved and the module invoked again on every call.
    return provideCostGuideRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideCostGuideRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideCostGuideRemoteSourceFactory(htrServicesProvider);
  }

  public static CostGuideRemoteSource provideCostGuideRemoteSource(HtrServices htrServices) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCostGuideRemoteSource(htrServices));
  }
}
