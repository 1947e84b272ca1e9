/*
 * Supplies a PaymentsRepository from one PaymentRemoteSource provider. get() resolves the source
 * and routes it through the static providePaymentRepository, which asks RepositoryModule.INSTANCE
 * for the repository and refuses a null one.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.sources.PaymentRemoteSource;
import com.fenrelia.consumer.repository.PaymentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePaymentRepositoryFactory implements Factory<PaymentsRepository> {
  private final Provider<PaymentRemoteSource> paymentRemoteSourceProvider;

  public RepositoryModule_ProvidePaymentRepositoryFactory(
      Provider<PaymentRemoteSource> paymentRemoteSourceProvider) {
    this.paymentRemoteSourceProvider = paymentRemoteSourceProvider;
  }

  @Override
  public PaymentsRepository get() {
    // The provider is queried on every call. This class keeps no repository, so the module is
    // reached each time.
    return providePaymentRepository(paymentRemoteSourceProvider.get());
  }

  public static RepositoryModule_ProvidePaymentRepositoryFactory create(
      Provider<PaymentRemoteSource> paymentRemoteSourceProvider) {
    return new RepositoryModule_ProvidePaymentRepositoryFactory(paymentRemoteSourceProvider);
  }

  /**
   * Works without a factory instance when a source is already available. A null return from the
   * module ends in a NullPointerException here.
   */
  public static PaymentsRepository providePaymentRepository(
      PaymentRemoteSource paymentRemoteSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentRepository(paymentRemoteSource));
  }
}
