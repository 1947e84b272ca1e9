/*
 * Supplies the ClientDTOMapper by calling NetworkModule.provideClientDtoMapper with no arguments.
 * A null return is refused.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideClientDtoMapperFactory implements Factory<ClientDTOMapper> {
  @Override
  public ClientDTOMapper get() {
    return provideClientDtoMapper();
  }

  /**
   * Returns the one shared factory, which is safe to reuse because it has no fields.
   */
  public static NetworkModule_ProvideClientDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientDTOMapper provideClientDtoMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientDtoMapper());
  }

  /**
   * INSTANCE comes into being when this holder first initializes, exactly once.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideClientDtoMapperFactory INSTANCE = new NetworkModule_ProvideClientDtoMapperFactory();
  }
}
