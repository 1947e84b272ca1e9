/*
 * Binds ServiceQuestionsDTOMapper for Dagger. The mapper comes from NetworkModule.INSTANCE, is
 * checked for null and is returned; the factory holds no fields, so one instance from
 * InstanceHolder is reused by every create() call.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper;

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
public final class NetworkModule_ProvideServiceQuestionsDtoMapperFactory implements Factory<ServiceQuestionsDTOMapper> {
  // Each call re-enters the module method; this method does not keep the first result, despite the
  // Singleton scope metadata on the class.
  @Override
  public ServiceQuestionsDTOMapper get() {
    return provideServiceQuestionsDtoMapper();
  }

  public static NetworkModule_ProvideServiceQuestionsDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceQuestionsDTOMapper provideServiceQuestionsDtoMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceQuestionsDtoMapper());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideServiceQuestionsDtoMapperFactory INSTANCE = new NetworkModule_ProvideServiceQuestionsDtoMapperFactory();
  }
}
