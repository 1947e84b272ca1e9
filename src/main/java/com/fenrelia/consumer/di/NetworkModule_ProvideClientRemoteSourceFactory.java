/*
 * Supplies a ClientRemoteSource backed by HtrServices. Each get() asks the provider for a service
 * and has NetworkModule.provideClientRemoteSource wrap it, and the source is null-checked before
 * it is handed back.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.ClientRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideClientRemoteSourceFactory implements Factory<ClientRemoteSource> {
  /**
   * Storing the provider rather than the service defers resolving HtrServices until get() is
   * actually called.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideClientRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public ClientRemoteSource get() {
    // Each call resolves the dependency anew and runs the module method again. Nothing here is
    // cached.
    return provideClientRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideClientRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideClientRemoteSourceFactory(htrServicesProvider);
  }

  /**
   * A NullPointerException is thrown if the module returns null for the given service.
   */
  public static ClientRemoteSource provideClientRemoteSource(HtrServices htrServices) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientRemoteSource(htrServices));
  }
}
