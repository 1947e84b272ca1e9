/*
 * Builds PaymentsRepositoryImpl objects from a single PaymentRemoteSource provider. The provider
 * is read only when get() runs, and each call passes its value to newInstance to create a new
 * repository.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  private final Provider<PaymentRemoteSource> paymentRemoteSourceProvider;

  public PaymentsRepositoryImpl_Factory(
      Provider<PaymentRemoteSource> paymentRemoteSourceProvider) {
    this.paymentRemoteSourceProvider = paymentRemoteSourceProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    // Reads the provider anew on each call, so the repository gets whatever that provider returns
    // at that moment.
    return newInstance(paymentRemoteSourceProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(
      Provider<PaymentRemoteSource> paymentRemoteSourceProvider) {
    return new PaymentsRepositoryImpl_Factory(paymentRemoteSourceProvider);
  }

  public static PaymentsRepositoryImpl newInstance(PaymentRemoteSource paymentRemoteSource) {
    // newInstance is also usable directly with an existing remote source, bypassing the provider.
    return new PaymentsRepositoryImpl(paymentRemoteSource);
  }
}
