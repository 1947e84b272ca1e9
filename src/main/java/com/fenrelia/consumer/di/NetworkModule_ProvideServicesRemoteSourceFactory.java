/*
 * Supplies the SearchRemoteSource binding from NetworkModule's provideServicesRemoteSource, which
 * takes HtrServices. The factory stores only the HtrServices provider; each get() resolves that
 * provider, calls the module and rejects a null result, so two get() calls mean two module calls.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.SearchRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideServicesRemoteSourceFactory implements Factory<SearchRemoteSource> {
  // Kept as a Provider rather than a resolved HtrServices, so the factory can be built before its
  // dependency exists.
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideServicesRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public SearchRemoteSource get() {
    return provideServicesRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideServicesRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideServicesRemoteSourceFactory(htrServicesProvider);
  }

  // Callable directly with an existing HtrServices, bypassing the provider.
  public static SearchRemoteSource provideServicesRemoteSource(HtrServices htrServices) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServicesRemoteSource(htrServices));
  }
}
