/*
 * Provides the HereLocationDTOMapper built by NetworkModule.INSTANCE, which takes no inputs, and
 * create() always returns the same factory object.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.HereLocationDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideHereLocationDtoMapperFactory implements Factory<HereLocationDTOMapper> {
  @Override
  public HereLocationDTOMapper get() {
    // The module runs again for each get(), because no result is stored in this object.
    return provideHereLocationDtoMapper();
  }

  public static NetworkModule_ProvideHereLocationDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HereLocationDTOMapper provideHereLocationDtoMapper() {
    // checkNotNullFromProvides makes a null from the module fail at once with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHereLocationDtoMapper());
  }

  /**
   * Class initialization builds INSTANCE once, and lazily, when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideHereLocationDtoMapperFactory INSTANCE = new NetworkModule_ProvideHereLocationDtoMapperFactory();
  }
}
