/*
 * Exposes the ConfirmedEnquiryDTOMapper built by NetworkModule.INSTANCE as a Dagger Factory, and
 * create() shares one stateless factory object among all callers.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ConfirmedEnquiryDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideConfirmEnquiryDtoMapperFactory implements Factory<ConfirmedEnquiryDTOMapper> {
  @Override
  public ConfirmedEnquiryDTOMapper get() {
    // This delegates to the static method, so every get() produces whatever the module returns at
    // that moment.
    return provideConfirmEnquiryDtoMapper();
  }

  public static NetworkModule_ProvideConfirmEnquiryDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfirmedEnquiryDTOMapper provideConfirmEnquiryDtoMapper() {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConfirmEnquiryDtoMapper());
  }

  /**
   * The JVM's class initialization builds INSTANCE once, on the first create() call, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideConfirmEnquiryDtoMapperFactory INSTANCE = new NetworkModule_ProvideConfirmEnquiryDtoMapperFactory();
  }
}
