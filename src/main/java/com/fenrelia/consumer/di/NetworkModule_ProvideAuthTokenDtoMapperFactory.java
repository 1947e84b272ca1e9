/*
 * Supplies the AuthTokenDTOMapper from NetworkModule.provideAuthTokenDtoMapper, with no
 * dependencies. The result is checked so that null never escapes.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideAuthTokenDtoMapperFactory implements Factory<AuthTokenDTOMapper> {
  @Override
  public AuthTokenDTOMapper get() {
    return provideAuthTokenDtoMapper();
  }

  /**
   * Reuses one stateless factory instead of creating a new one per request.
   */
  public static NetworkModule_ProvideAuthTokenDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenDTOMapper provideAuthTokenDtoMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthTokenDtoMapper());
  }

  /**
   * INSTANCE is built when this holder class first initializes, which happens on the first
   * create().
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideAuthTokenDtoMapperFactory INSTANCE = new NetworkModule_ProvideAuthTokenDtoMapperFactory();
  }
}
