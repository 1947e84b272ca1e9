/*
 * Supplies an AuthTokenRemoteSource that sits on top of HtrServices. Each get() asks the
 * HtrServices provider for a service and hands it to NetworkModule.provideAuthTokenRemoteSource.
 * The returned source is null-checked.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthTokenRemoteSourceFactory implements Factory<AuthTokenRemoteSource> {
  /**
   * This is held as a provider, not an instance, so HtrServices is resolved only when get() runs,
   * not when the factory is constructed.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideAuthTokenRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public AuthTokenRemoteSource get() {
    // The order is dependency first, then the module call. A failure inside the HtrServices
    // provider surfaces here before the module runs.
    return provideAuthTokenRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideAuthTokenRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideAuthTokenRemoteSourceFactory(htrServicesProvider);
  }

  /**
   * The static form takes an already-resolved service. A null from the module throws a
   * NullPointerException.
   */
  public static AuthTokenRemoteSource provideAuthTokenRemoteSource(HtrServices htrServices) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthTokenRemoteSource(htrServices));
  }
}
