/*
 * Builds CommonViewModel instances for Dagger. The four repository providers are held unresolved,
 * and each get() resolves them in order and hands them to newInstance, which calls the
 * constructor. No scope is declared and nothing is cached here, so two get() calls give two view
 * models. create is the static way to wire the factory, and newInstance serves callers that
 * already hold the repositories.
 */
package com.fenrelia.consumer.presentation;

import com.fenrelia.consumer.repository.AuthRepository;
import com.fenrelia.consumer.repository.CommonRepository;
import com.fenrelia.consumer.repository.ProjectsRepository;
import com.fenrelia.consumer.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  /**
   * The four fields are set once in the constructor and never changed, so one factory can serve
   * any number of get() calls.
   */
  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<ProjectsRepository> projectsRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public CommonViewModel_Factory(Provider<CommonRepository> commonRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProjectsRepository> projectsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CommonViewModel get() {
    // Every provider is queried on each call, so the view model gets whatever each repository
    // provider returns at that moment.
    return newInstance(commonRepositoryProvider.get(), searchRepositoryProvider.get(), projectsRepositoryProvider.get(), authRepositoryProvider.get());
  }

  public static CommonViewModel_Factory create(
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<ProjectsRepository> projectsRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new CommonViewModel_Factory(commonRepositoryProvider, searchRepositoryProvider, projectsRepositoryProvider, authRepositoryProvider);
  }

  public static CommonViewModel newInstance(CommonRepository commonRepository,
      SearchRepository searchRepository, ProjectsRepository projectsRepository,
      AuthRepository authRepository) {
    // Arguments reach the constructor unchecked, in the order it declares them.
    return new CommonViewModel(commonRepository, searchRepository, projectsRepository, authRepository);
  }
}
