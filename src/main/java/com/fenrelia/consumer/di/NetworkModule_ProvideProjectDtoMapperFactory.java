/*
 * Supplies the ProjectDTOMapper that NetworkModule.INSTANCE builds with no inputs, and create()
 * always returns the same factory object.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideProjectDtoMapperFactory implements Factory<ProjectDTOMapper> {
  @Override
  public ProjectDTOMapper get() {
    // Each get() calls through to the module, because this object keeps no mapper.
    return provideProjectDtoMapper();
  }

  public static NetworkModule_ProvideProjectDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectDTOMapper provideProjectDtoMapper() {
    // A null mapper from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProjectDtoMapper());
  }

  /**
   * INSTANCE is built once by the JVM, when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideProjectDtoMapperFactory INSTANCE = new NetworkModule_ProvideProjectDtoMapperFactory();
  }
}
