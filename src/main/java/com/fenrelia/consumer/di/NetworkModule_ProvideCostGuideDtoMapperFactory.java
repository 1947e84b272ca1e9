/*
 * Hands out a ServiceCostSummaryDTOMapper taken from
 * NetworkModule.INSTANCE.provideCostGuideDtoMapper, which takes no inputs, through a single
 * stateless factory returned by create().
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceCostSummaryDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCostGuideDtoMapperFactory implements Factory<ServiceCostSummaryDTOMapper> {
  @Override
  public ServiceCostSummaryDTOMapper get() {
    // This object stores no mapper, so each call asks the module again.
    return provideCostGuideDtoMapper();
  }

  public static NetworkModule_ProvideCostGuideDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceCostSummaryDTOMapper provideCostGuideDtoMapper() {
    // When the module returns null, this fails with a NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCostGuideDtoMapper());
  }

  /**
   * The factory object is made only when create() first reads INSTANCE, and the same object is
   * reused after that.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCostGuideDtoMapperFactory INSTANCE = new NetworkModule_ProvideCostGuideDtoMapperFactory();
  }
}
