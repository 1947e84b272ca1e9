/*
 * Builds a PaymentRemoteSource from an HtrServices, taking it from the injected provider inside
 * get() and handing it to NetworkModule.INSTANCE.providePaymentRemoteSource. The static provide
 * method runs the same module call and null check for a caller that already has an HtrServices.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.services.HtrServices;
import com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata only, and nothing in this class stores the result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidePaymentRemoteSourceFactory implements Factory<PaymentRemoteSource> {
  /**
   * Kept unresolved at construction, this provider is queried once per get().
   */
  private final Provider<HtrServices> htrServicesProvider;

  public NetworkModule_ProvidePaymentRemoteSourceFactory(Provider<HtrServices> htrServicesProvider) {
    this.htrServicesProvider = htrServicesProvider;
  }

  @Override
  public PaymentRemoteSource get() {
    // Repeated calls resolve HtrServices and call the module each time.
    return providePaymentRemoteSource(htrServicesProvider.get());
  }

  public static NetworkModule_ProvidePaymentRemoteSourceFactory create(
      Provider<HtrServices> htrServicesProvider) {
    return new NetworkModule_ProvidePaymentRemoteSourceFactory(htrServicesProvider);
  }

  public static PaymentRemoteSource providePaymentRemoteSource(HtrServices htrServices) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePaymentRemoteSource(htrServices));
  }
}
