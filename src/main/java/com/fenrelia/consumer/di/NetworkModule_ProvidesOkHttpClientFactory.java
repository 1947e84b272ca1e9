/*
 * Builds the OkHttpClient binding: get() resolves an AuthenticationInterceptor from its provider
 * and passes it to NetworkModule.providesOkHttpClient, whose non-null result is returned. Nothing
 * is cached, so every get() goes through the module again.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.AuthenticationInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  // The dependency is AuthenticationInterceptor, not the plain Interceptor bound by
  // providesApiKeyInterceptor; the two are different types and so are resolved as separate
  // bindings.
  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public NetworkModule_ProvidesOkHttpClientFactory(
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(authenticationInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(authenticationInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(
      AuthenticationInterceptor authenticationInterceptor) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providesOkHttpClient(authenticationInterceptor));
  }
}
