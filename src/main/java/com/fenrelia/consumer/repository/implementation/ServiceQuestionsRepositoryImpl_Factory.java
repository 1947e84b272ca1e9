/*
 * Builds ServiceQuestionsRepositoryImpl objects from providers for the service questions remote
 * source, the service questions DTO mapper and the service question answer DTO mapper. The
 * constructor and create only hold the providers. get() resolves each one and passes the results
 * to newInstance, which calls the repository constructor. Unlike the other factories in this
 * package, its scope metadata names no scope.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionAnswerDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ServiceQuestionsDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ServiceQuestionsRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata records no scope, whereas the seven other factories here record
 * Singleton. This class holds no instance either way, and each get() builds a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceQuestionsRepositoryImpl_Factory implements Factory<ServiceQuestionsRepositoryImpl> {
  private final Provider<ServiceQuestionsRemoteSource> serviceQuestionsRemoteSourceProvider;

  private final Provider<ServiceQuestionsDTOMapper> serviceQuestionsDTOMapperProvider;

  private final Provider<ServiceQuestionAnswerDTOMapper> serviceQuestionAnswerDTOMapperProvider;

  public ServiceQuestionsRepositoryImpl_Factory(
      Provider<ServiceQuestionsRemoteSource> serviceQuestionsRemoteSourceProvider,
      Provider<ServiceQuestionsDTOMapper> serviceQuestionsDTOMapperProvider,
      Provider<ServiceQuestionAnswerDTOMapper> serviceQuestionAnswerDTOMapperProvider) {
    this.serviceQuestionsRemoteSourceProvider = serviceQuestionsRemoteSourceProvider;
    this.serviceQuestionsDTOMapperProvider = serviceQuestionsDTOMapperProvider;
    this.serviceQuestionAnswerDTOMapperProvider = serviceQuestionAnswerDTOMapperProvider;
  }

  @Override
  public ServiceQuestionsRepositoryImpl get() {
    // Resolution order is remote source, then questions mapper, then answer mapper. Any provider
    // exception propagates and skips construction.
    return newInstance(serviceQuestionsRemoteSourceProvider.get(), serviceQuestionsDTOMapperProvider.get(), serviceQuestionAnswerDTOMapperProvider.get());
  }

  public static ServiceQuestionsRepositoryImpl_Factory create(
      Provider<ServiceQuestionsRemoteSource> serviceQuestionsRemoteSourceProvider,
      Provider<ServiceQuestionsDTOMapper> serviceQuestionsDTOMapperProvider,
      Provider<ServiceQuestionAnswerDTOMapper> serviceQuestionAnswerDTOMapperProvider) {
    // Equivalent to the constructor. No null checks are made on the providers.
    return new ServiceQuestionsRepositoryImpl_Factory(serviceQuestionsRemoteSourceProvider, serviceQuestionsDTOMapperProvider, serviceQuestionAnswerDTOMapperProvider);
  }

  /**
   * The one construction path, used by get() and open to callers that already hold all three
   * dependencies.
   */
  public static ServiceQuestionsRepositoryImpl newInstance(
      ServiceQuestionsRemoteSource serviceQuestionsRemoteSource,
      ServiceQuestionsDTOMapper serviceQuestionsDTOMapper,
      ServiceQuestionAnswerDTOMapper serviceQuestionAnswerDTOMapper) {
    return new ServiceQuestionsRepositoryImpl(serviceQuestionsRemoteSource, serviceQuestionsDTOMapper, serviceQuestionAnswerDTOMapper);
  }
}
