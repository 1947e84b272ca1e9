/*
 * Provides ServiceQuestionAnswerDTOMapper for injection by calling the NetworkModule method of the
 * same name through a stateless factory reached via create(). Both get() and the static method
 * make a new call into the module each time.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper;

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
public final class NetworkModule_ProvideServiceQuestionAnswerDtoMapperFactory implements Factory<ServiceQuestionAnswerDTOMapper> {
  @Override
  public ServiceQuestionAnswerDTOMapper get() {
    return provideServiceQuestionAnswerDtoMapper();
  }

  // Returns the shared holder instance rather than building a new factory.
  public static NetworkModule_ProvideServiceQuestionAnswerDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceQuestionAnswerDTOMapper provideServiceQuestionAnswerDtoMapper() {
    // checkNotNullFromProvides turns a null return from the module into an immediate exception, so
    // consumers never receive a null mapper.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceQuestionAnswerDtoMapper());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideServiceQuestionAnswerDtoMapperFactory INSTANCE = new NetworkModule_ProvideServiceQuestionAnswerDtoMapperFactory();
  }
}
