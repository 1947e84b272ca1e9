/*
 * Provides an OkHttp Interceptor built by NetworkModule.providesApiKeyInterceptor from an
 * AuthTokenDao. The DAO provider is stored at construction and resolved on every get(), so each
 * interceptor produced receives whatever AuthTokenDao the provider returns at that moment.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AuthTokenDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesApiKeyInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AuthTokenDao> authTokenDaoProvider;

  public NetworkModule_ProvidesApiKeyInterceptorFactory(Provider<AuthTokenDao> authTokenDaoProvider) {
    this.authTokenDaoProvider = authTokenDaoProvider;
  }

  @Override
  public Interceptor get() {
    return providesApiKeyInterceptor(authTokenDaoProvider.get());
  }

  public static NetworkModule_ProvidesApiKeyInterceptorFactory create(
      Provider<AuthTokenDao> authTokenDaoProvider) {
    return new NetworkModule_ProvidesApiKeyInterceptorFactory(authTokenDaoProvider);
  }

  public static Interceptor providesApiKeyInterceptor(AuthTokenDao authTokenDao) {
    // The result is typed only as okhttp3.Interceptor; a null from the module throws here rather
    // than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesApiKeyInterceptor(authTokenDao));
  }
}
