/*
 * Builds BookingViewModel instances for Dagger. The constructor, or the equivalent static create,
 * stores one Provider per repository. Each get() call pulls a value from all five providers and
 * passes them to newInstance, which calls the BookingViewModel constructor. Because the providers
 * are kept rather than their values, every get() asks them afresh, and how each repository is
 * bound decides whether the view model receives new or shared repositories.
 */
package com.fenrelia.consumer.presentation.request;

import com.fenrelia.consumer.repository.CompaniesRepository;
import com.fenrelia.consumer.repository.JobsRepository;
import com.fenrelia.consumer.repository.ProjectsRepository;
import com.fenrelia.consumer.repository.RecommendedCompaniesRepository;
import com.fenrelia.consumer.repository.ServiceQuestionsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * ScopeMetadata without a value marks the view model binding as unscoped, so no cached instance is
 * kept for it. QualifierMetadata without a value means its type carries no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingViewModel_Factory implements Factory<BookingViewModel> {
  private final Provider<ServiceQuestionsRepository> serviceQuestionsRepositoryProvider;

  private final Provider<ProjectsRepository> projectsRepositoryProvider;

  private final Provider<JobsRepository> jobsRepositoryProvider;

  private final Provider<CompaniesRepository> companiesRepositoryProvider;

  private final Provider<RecommendedCompaniesRepository> recommendedCompaniesRepositoryProvider;

  public BookingViewModel_Factory(
      Provider<ServiceQuestionsRepository> serviceQuestionsRepositoryProvider,
      Provider<ProjectsRepository> projectsRepositoryProvider,
      Provider<JobsRepository> jobsRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<RecommendedCompaniesRepository> recommendedCompaniesRepositoryProvider) {
    this.serviceQuestionsRepositoryProvider = serviceQuestionsRepositoryProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.jobsRepositoryProvider = jobsRepositoryProvider;
    this.companiesRepositoryProvider = companiesRepositoryProvider;
    this.recommendedCompaniesRepositoryProvider = recommendedCompaniesRepositoryProvider;
  }

  @Override
  public BookingViewModel get() {
    // Providers are queried left to right in constructor-parameter order. If any of them throws,
    // no view model is built and the exception propagates to the caller.
    return newInstance(serviceQuestionsRepositoryProvider.get(), projectsRepositoryProvider.get(), jobsRepositoryProvider.get(), companiesRepositoryProvider.get(), recommendedCompaniesRepositoryProvider.get());
  }

  /**
   * Static counterpart to the public constructor that takes the same providers in the same order.
   */
  public static BookingViewModel_Factory create(
      Provider<ServiceQuestionsRepository> serviceQuestionsRepositoryProvider,
      Provider<ProjectsRepository> projectsRepositoryProvider,
      Provider<JobsRepository> jobsRepositoryProvider,
      Provider<CompaniesRepository> companiesRepositoryProvider,
      Provider<RecommendedCompaniesRepository> recommendedCompaniesRepositoryProvider) {
    return new BookingViewModel_Factory(serviceQuestionsRepositoryProvider, projectsRepositoryProvider, jobsRepositoryProvider, companiesRepositoryProvider, recommendedCompaniesRepositoryProvider);
  }

  /**
   * Lets callers that already hold the repositories build the view model without providers. The
   * argument order must match the BookingViewModel constructor.
   */
  public static BookingViewModel newInstance(
      ServiceQuestionsRepository serviceQuestionsRepository,
      ProjectsRepository projectsRepository, JobsRepository jobsRepository,
      CompaniesRepository companiesRepository,
      RecommendedCompaniesRepository recommendedCompaniesRepository) {
    return new BookingViewModel(serviceQuestionsRepository, projectsRepository, jobsRepository, companiesRepository, recommendedCompaniesRepository);
  }
}
