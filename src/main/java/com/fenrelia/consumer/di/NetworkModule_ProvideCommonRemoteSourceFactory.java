/*
 * Supplies a CommonRemoteSource over HtrServices. get() takes a service from its provider and
 * passes it to NetworkModule.provideCommonRemoteSource, which must return a non-null source.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.CommonRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCommonRemoteSourceFactory implements Factory<CommonRemoteSource> {
  /**
   * This is a provider, so the service is looked up when get() runs rather than when the factory
   * is built.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideCommonRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public CommonRemoteSource get() {
    // The dependency is resolved first, then handed to the module. An error in the provider stops
    // the call before the module runs.
    return provideCommonRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideCommonRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideCommonRemoteSourceFactory(htrServicesProvider);
  }

  /**
   * Callers holding a service can use this directly. If the module returns null, it throws instead
   * of yielding null.
   */
  public static CommonRemoteSource provideCommonRemoteSource(HtrServices htrServices) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommonRemoteSource(htrServices));
  }
}
