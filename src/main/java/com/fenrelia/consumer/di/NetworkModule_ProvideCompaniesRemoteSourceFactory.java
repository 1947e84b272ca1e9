/*
 * Builds a CompaniesRemoteSource by taking an HtrServices from the injected provider and handing
 * it to NetworkModule.INSTANCE.provideCompaniesRemoteSource. get() and the static provide method
 * follow the same path. The static form lets a caller that already holds an HtrServices skip the
 * provider.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here as metadata, and get() below does no caching of its
 * own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCompaniesRemoteSourceFactory implements Factory<CompaniesRemoteSource> {
  /**
   * Stored at construction but not queried until get() runs, so creating this factory never
   * resolves HtrServices.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideCompaniesRemoteSourceFactory(Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public CompaniesRemoteSource get() {
    // Each call resolves the provider and asks the module again, so repeated calls can return
    // different instances.
    return provideCompaniesRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideCompaniesRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideCompaniesRemoteSourceFactory(htrServicesProvider);
  }

  public static CompaniesRemoteSource provideCompaniesRemoteSource(HtrServices htrServices) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCompaniesRemoteSource(htrServices));
  }
}
