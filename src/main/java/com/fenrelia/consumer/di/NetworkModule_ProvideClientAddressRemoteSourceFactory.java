/*
 * Supplies a ClientAddressRemoteSource built on HtrServices. get() resolves a service from the
 * provider, passes it to NetworkModule.provideClientAddressRemoteSource, and null-checks the
 * source it gets back.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.ClientAddressRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata says Singleton, but the factory keeps no reference to what it returns, so any
 * caching must happen in whatever calls get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideClientAddressRemoteSourceFactory implements Factory<ClientAddressRemoteSource> {
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideClientAddressRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public ClientAddressRemoteSource get() {
    // HtrServices is fetched at call time, so the provider is consulted once per get().
    return provideClientAddressRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideClientAddressRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideClientAddressRemoteSourceFactory(htrServicesProvider);
  }

  /**
   * This static entry point serves callers that already hold an HtrServices. A null from the
   * module throws rather than being returned.
   */
  public static ClientAddressRemoteSource provideClientAddressRemoteSource(
      HtrServices htrServices) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientAddressRemoteSource(htrServices));
  }
}
