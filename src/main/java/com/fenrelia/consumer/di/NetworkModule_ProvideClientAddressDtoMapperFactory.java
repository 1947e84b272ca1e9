/*
 * Supplies the ClientAddressDTOMapper without dependencies, through
 * NetworkModule.provideClientAddressDtoMapper. The module's return value is null-checked.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideClientAddressDtoMapperFactory implements Factory<ClientAddressDTOMapper> {
  @Override
  public ClientAddressDTOMapper get() {
    return provideClientAddressDtoMapper();
  }

  /**
   * Every call hands back the same instance, because the factory holds no state.
   */
  public static NetworkModule_ProvideClientAddressDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientAddressDTOMapper provideClientAddressDtoMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientAddressDtoMapper());
  }

  /**
   * INSTANCE is created once, when the holder class initializes on the first create().
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideClientAddressDtoMapperFactory INSTANCE = new NetworkModule_ProvideClientAddressDtoMapperFactory();
  }
}
