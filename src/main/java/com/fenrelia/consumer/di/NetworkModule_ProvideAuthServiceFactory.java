/*
 * Produces the HtrServices binding. get() pulls a Retrofit instance from its provider and lets
 * NetworkModule.provideAuthService build the service from it, after which the result is checked
 * for null.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The metadata records Singleton scope, but this factory stores nothing. A new module call happens
 * per get(), unless the caller caches the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthServiceFactory implements Factory<HtrServices> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HtrServices get() {
    return provideAuthService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  /**
   * Callers that already have a Retrofit can use this static form without a provider. A null
   * result throws.
   */
  public static HtrServices provideAuthService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthService(retrofit));
  }
}
