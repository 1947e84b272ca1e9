/*
 * Supplies a ProjectsRepository from a ProjectsRemoteSource and two distinct mappers,
 * ProjectsDTOMapper and ProjectDTOMapper. All three are held as providers and resolved only when
 * get() runs. get() passes them, in that order, to the static provideProjectsRepository, which
 * delegates to RepositoryModule.INSTANCE and rejects a null result. Nothing is cached, so each
 * get() call reaches the module again.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource;
import com.fenrelia.consumer.repository.ProjectsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideProjectsRepositoryFactory implements Factory<ProjectsRepository> {
  private final Provider<ProjectsRemoteSource> projectsRemoteSourceProvider;

  /**
   * The plural-named ProjectsDTOMapper comes second and ProjectDTOMapper comes third everywhere in
   * this class. Keep that order when editing, because the two names differ by a single letter.
   */
  private final Provider<ProjectsDTOMapper> projectsDTOMapperProvider;

  private final Provider<ProjectDTOMapper> projectDTOMapperProvider;

  public RepositoryModule_ProvideProjectsRepositoryFactory(
      Provider<ProjectsRemoteSource> projectsRemoteSourceProvider,
      Provider<ProjectsDTOMapper> projectsDTOMapperProvider,
      Provider<ProjectDTOMapper> projectDTOMapperProvider) {
    this.projectsRemoteSourceProvider = projectsRemoteSourceProvider;
    this.projectsDTOMapperProvider = projectsDTOMapperProvider;
    this.projectDTOMapperProvider = projectDTOMapperProvider;
  }

  @Override
  public ProjectsRepository get() {
    // Arguments are evaluated left to right, so the source provider is asked first. An exception
    // from any provider stops the call before the module is reached.
    return provideProjectsRepository(projectsRemoteSourceProvider.get(), projectsDTOMapperProvider.get(), projectDTOMapperProvider.get());
  }

  public static RepositoryModule_ProvideProjectsRepositoryFactory create(
      Provider<ProjectsRemoteSource> projectsRemoteSourceProvider,
      Provider<ProjectsDTOMapper> projectsDTOMapperProvider,
      Provider<ProjectDTOMapper> projectDTOMapperProvider) {
    // Only wraps the constructor. No provider is called until get().
    return new RepositoryModule_ProvideProjectsRepositoryFactory(projectsRemoteSourceProvider, projectsDTOMapperProvider, projectDTOMapperProvider);
  }

  /**
   * Lets callers pass ready instances directly. The module's return value is still checked for
   * null.
   */
  public static ProjectsRepository provideProjectsRepository(
      ProjectsRemoteSource projectsRemoteSource, ProjectsDTOMapper projectsDTOMapper,
      ProjectDTOMapper projectDTOMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideProjectsRepository(projectsRemoteSource, projectsDTOMapper, projectDTOMapper));
  }
}
