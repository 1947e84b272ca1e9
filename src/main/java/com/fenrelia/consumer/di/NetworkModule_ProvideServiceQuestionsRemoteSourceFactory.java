/*
 * Builds a ServiceQuestionsRemoteSource by pulling HtrServices from a provider and handing it to
 * the matching NetworkModule method. Unlike the mapper factories, this one carries a dependency,
 * so create() returns a new factory on every call instead of a shared one, and HtrServices is
 * resolved only when get() runs.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource;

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
public final class NetworkModule_ProvideServiceQuestionsRemoteSourceFactory implements Factory<ServiceQuestionsRemoteSource> {
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvideServiceQuestionsRemoteSourceFactory(
      Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public ServiceQuestionsRemoteSource get() {
    // The dependency is fetched at this point, not at construction, so the factory can be wired
    // before HtrServices itself has been built.
    return provideServiceQuestionsRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvideServiceQuestionsRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvideServiceQuestionsRemoteSourceFactory(htrServicesProvider);
  }

  public static ServiceQuestionsRemoteSource provideServiceQuestionsRemoteSource(
      HtrServices htrServices) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceQuestionsRemoteSource(htrServices));
  }
}
