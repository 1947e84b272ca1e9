/*
 * Produces ServiceRequestDTOMapper for the graph by delegating to NetworkModule.INSTANCE with no
 * inputs. A single field-less factory, held by InstanceHolder, answers every create() call.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceRequestDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideServiceRequestDtoMapperFactory implements Factory<ServiceRequestDTOMapper> {
  @Override
  public ServiceRequestDTOMapper get() {
    // Routing through the static method gives direct callers and injected providers one shared
    // path, including its null check.
    return provideServiceRequestDtoMapper();
  }

  public static NetworkModule_ProvideServiceRequestDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceRequestDTOMapper provideServiceRequestDtoMapper() {
    // A null from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceRequestDtoMapper());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideServiceRequestDtoMapperFactory INSTANCE = new NetworkModule_ProvideServiceRequestDtoMapperFactory();
  }
}
