/*
 * Supplies a ServiceQuestionsRepository from a ServiceQuestionsDTOMapper, a
 * ServiceQuestionsRemoteSource and a ServiceQuestionAnswerDTOMapper. As in the
 * recommended-companies factory, the mapper comes before the remote source throughout. get()
 * resolves the three providers in that order and hands the values to the static
 * provideServiceQuestionsRepository. That method delegates to RepositoryModule.INSTANCE and
 * rejects a null repository. Nothing is cached, so each call reaches the module.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource;
import com.fenrelia.consumer.repository.ServiceQuestionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideServiceQuestionsRepositoryFactory implements Factory<ServiceQuestionsRepository> {
  /**
   * The two mapper types differ only in the middle word, Questions versus QuestionAnswer. The
   * first mapper is stored first and the answer mapper last, with the source between them.
   */
  private final Provider<ServiceQuestionsDTOMapper> serviceQuestionsDTOMapperProvider;

  private final Provider<ServiceQuestionsRemoteSource> serviceQuestionsRemoteSourceProvider;

  private final Provider<ServiceQuestionAnswerDTOMapper> serviceQuestionAnswerDTOMapperProvider;

  public RepositoryModule_ProvideServiceQuestionsRepositoryFactory(
      Provider<ServiceQuestionsDTOMapper> serviceQuestionsDTOMapperProvider,
      Provider<ServiceQuestionsRemoteSource> serviceQuestionsRemoteSourceProvider,
      Provider<ServiceQuestionAnswerDTOMapper> serviceQuestionAnswerDTOMapperProvider) {
    this.serviceQuestionsDTOMapperProvider = serviceQuestionsDTOMapperProvider;
    this.serviceQuestionsRemoteSourceProvider = serviceQuestionsRemoteSourceProvider;
    this.serviceQuestionAnswerDTOMapperProvider = serviceQuestionAnswerDTOMapperProvider;
  }

  @Override
  public ServiceQuestionsRepository get() {
    // Providers are queried left to right on every call: questions mapper, then remote source,
    // then answer mapper. An exception from any provider stops the call before the module runs.
    return provideServiceQuestionsRepository(serviceQuestionsDTOMapperProvider.get(), serviceQuestionsRemoteSourceProvider.get(), serviceQuestionAnswerDTOMapperProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static RepositoryModule_ProvideServiceQuestionsRepositoryFactory create(
      Provider<ServiceQuestionsDTOMapper> serviceQuestionsDTOMapperProvider,
      Provider<ServiceQuestionsRemoteSource> serviceQuestionsRemoteSourceProvider,
      Provider<ServiceQuestionAnswerDTOMapper> serviceQuestionAnswerDTOMapperProvider) {
    return new RepositoryModule_ProvideServiceQuestionsRepositoryFactory(serviceQuestionsDTOMapperProvider, serviceQuestionsRemoteSourceProvider, serviceQuestionAnswerDTOMapperProvider);
  }

  /**
   * Usable directly with existing instances in the same mapper, source, answer-mapper order. A
   * null from the module ends in a NullPointerException here.
   */
  public static ServiceQuestionsRepository provideServiceQuestionsRepository(
      ServiceQuestionsDTOMapper serviceQuestionsDTOMapper,
      ServiceQuestionsRemoteSource serviceQuestionsRemoteSource,
      ServiceQuestionAnswerDTOMapper serviceQuestionAnswerDTOMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideServiceQuestionsRepository(serviceQuestionsDTOMapper, serviceQuestionsRemoteSource, serviceQuestionAnswerDTOMapper));
  }
}
