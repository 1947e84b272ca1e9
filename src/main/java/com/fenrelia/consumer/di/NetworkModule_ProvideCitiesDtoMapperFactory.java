/*
 * Supplies the CitiesDTOMapper by calling NetworkModule.provideCitiesDtoMapper, which takes no
 * arguments. A null result is rejected.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.CitiesDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCitiesDtoMapperFactory implements Factory<CitiesDTOMapper> {
  @Override
  public CitiesDTOMapper get() {
    return provideCitiesDtoMapper();
  }

  /**
   * One shared factory is enough, since there are no fields to differ between instances.
   */
  public static NetworkModule_ProvideCitiesDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CitiesDTOMapper provideCitiesDtoMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCitiesDtoMapper());
  }

  /**
   * The holder delays creating INSTANCE until create() is first called. Class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCitiesDtoMapperFactory INSTANCE = new NetworkModule_ProvideCitiesDtoMapperFactory();
  }
}
