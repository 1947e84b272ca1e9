/*
 * Builds a RecommendedCompaniesRemoteSource by taking HtrServices from the injected provider and
 * passing it to NetworkModule.INSTANCE.provideRecommendedCompaniesRemoteSource. The static provide
 * method runs the same call for a caller that already holds an HtrServices, and both routes reject
 * a null result.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.RecommendedCompaniesRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope here is metadata only, so any sharing of one instance has to come from
 * whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRecommendedCompaniesRemoteSourceFactory implements Factory<RecommendedCompaniesRemoteSource> {
  /**
   * Held but not resolved at construction, so creating the factory does not build HtrServices.
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideRecommendedCompaniesRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public RecommendedCompaniesRemoteSource get() {
    // Both the provider and the module run on every call, and an exception from either one
    // propagates to the caller.
    return provideRecommendedCompaniesRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideRecommendedCompaniesRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideRecommendedCompaniesRemoteSourceFactory(htrServicesProvider);
  }

  public static RecommendedCompaniesRemoteSource provideRecommendedCompaniesRemoteSource(
      HtrServices htrServices) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecommendedCompaniesRemoteSource(htrServices));
  }
}
