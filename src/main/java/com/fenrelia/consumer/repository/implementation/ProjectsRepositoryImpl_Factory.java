/*
 * Builds ProjectsRepositoryImpl objects from three providers: the projects remote source, a
 * ProjectsDTOMapper and a ProjectDTOMapper. Construction and create only store the providers.
 * get() resolves all three at call time and passes them to newInstance, which calls the repository
 * constructor. No instance is kept between calls.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ProjectsDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ProjectsRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ProjectsRepositoryImpl_Factory implements Factory<ProjectsRepositoryImpl> {
  private final Provider<ProjectsRemoteSource> projectsRemoteSourceProvider;

  /**
   * This field and the next differ by one letter in their names but carry different types,
   * ProjectsDTOMapper and ProjectDTOMapper.
   */
  private final Provider<ProjectsDTOMapper> projectsDTOMapperProvider;

  private final Provider<ProjectDTOMapper> projectDTOMapperProvider;

  public ProjectsRepositoryImpl_Factory(
      Provider<ProjectsRemoteSource> projectsRemoteSourceProvider,
      Provider<ProjectsDTOMapper> projectsDTOMapperProvider,
      Provider<ProjectDTOMapper> projectDTOMapperProvider) {
    this.projectsRemoteSourceProvider = projectsRemoteSourceProvider;
    this.projectsDTOMapperProvider = projectsDTOMapperProvider;
    this.projectDTOMapperProvider = projectDTOMapperProvider;
  }

  @Override
  public ProjectsRepositoryImpl get() {
    // The order is remote source, then ProjectsDTOMapper, then ProjectDTOMapper, matching
    // newInstance. The two mappers are distinct types, so swapping them would not compile.
    return newInstance(projectsRemoteSourceProvider.get(), projectsDTOMapperProvider.get(), projectDTOMapperProvider.get());
  }

  public static ProjectsRepositoryImpl_Factory create(
      Provider<ProjectsRemoteSource> projectsRemoteSourceProvider,
      Provider<ProjectsDTOMapper> projectsDTOMapperProvider,
      Provider<ProjectDTOMapper> projectDTOMapperProvider) {
    // The static create mirrors the constructor exactly and does not validate its providers.
    return new ProjectsRepositoryImpl_Factory(projectsRemoteSourceProvider, projectsDTOMapperProvider, projectDTOMapperProvider);
  }

  /**
   * Builds the repository from ready objects, so code with its own mapper instances can skip the
   * providers entirely.
   */
  public static ProjectsRepositoryImpl newInstance(ProjectsRemoteSource projectsRemoteSource,
      ProjectsDTOMapper projectsDTOMapper, ProjectDTOMapper projectDTOMapper) {
    return new ProjectsRepositoryImpl(projectsRemoteSource, projectsDTOMapper, projectDTOMapper);
  }
}
