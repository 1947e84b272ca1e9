/*
 * Supplies the AuthTokenDTOMapperAfterVerification binding with no inputs, by calling
 * NetworkModule.provideAuthTokenDtoMapperAfterVerification. A null from the module is turned into
 * an exception rather than returned.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthTokenDtoMapperAfterVerificationFactory implements Factory<AuthTokenDTOMapperAfterVerification> {
  @Override
  public AuthTokenDTOMapperAfterVerification get() {
    return provideAuthTokenDtoMapperAfterVerification();
  }

  /**
   * There is no per-instance state, so one shared factory serves every create() call.
   */
  public static NetworkModule_ProvideAuthTokenDtoMapperAfterVerificationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenDTOMapperAfterVerification provideAuthTokenDtoMapperAfterVerification() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthTokenDtoMapperAfterVerification());
  }

  /**
   * The holder keeps INSTANCE from being built until first use, and class initialization
   * guarantees it is built only once across threads.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideAuthTokenDtoMapperAfterVerificationFactory INSTANCE = new NetworkModule_ProvideAuthTokenDtoMapperAfterVerificationFactory();
  }
}
