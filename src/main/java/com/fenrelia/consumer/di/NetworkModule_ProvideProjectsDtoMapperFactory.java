/*
 * Provides the ProjectsDTOMapper from NetworkModule.INSTANCE.provideProjectsDtoMapper, which takes
 * no inputs, and all callers of create() share one stateless factory object.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideProjectsDtoMapperFactory implements Factory<ProjectsDTOMapper> {
  @Override
  public ProjectsDTOMapper get() {
    // No result is stored, so each call obtains the mapper from the module again.
    return provideProjectsDtoMapper();
  }

  public static NetworkModule_ProvideProjectsDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProjectsDTOMapper provideProjectsDtoMapper() {
    // checkNotNullFromProvides throws a NullPointerException in place of returning a null mapper.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideProjectsDtoMapper());
  }

  /**
   * The holder class defers building the factory until create() first needs it.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideProjectsDtoMapperFactory INSTANCE = new NetworkModule_ProvideProjectsDtoMapperFactory();
  }
}
