/*
 * Builds CompaniesRepositoryImpl objects for Dagger's injection graph from four stored providers:
 * the companies remote source and the company details, company rating and review DTO mappers. The
 * constructor and create only keep the providers. No dependency is resolved until get() runs,
 * which pulls one value from each provider and passes them to newInstance, the one place that
 * calls the repository constructor. Code that already holds the four dependencies can call
 * newInstance directly and skip the providers.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper;
import com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton value is only recorded metadata. This class holds no built repository, so get() on
 * its own returns a new CompaniesRepositoryImpl on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CompaniesRepositoryImpl_Factory implements Factory<CompaniesRepositoryImpl> {
  private final Provider<CompaniesRemoteSource> companiesRemoteSourceProvider;

  private final Provider<CompanyDetailsDTOMapper> companyDetailsDTOMapperProvider;

  private final Provider<CompanyRatingDTOMapper> companyRatingDTOMapperProvider;

  private final Provider<ReviewDTOMapper> reviewDTOMapperProvider;

  public CompaniesRepositoryImpl_Factory(
      Provider<CompaniesRemoteSource> companiesRemoteSourceProvider,
      Provider<CompanyDetailsDTOMapper> companyDetailsDTOMapperProvider,
      Provider<CompanyRatingDTOMapper> companyRatingDTOMapperProvider,
      Provider<ReviewDTOMapper> reviewDTOMapperProvider) {
    this.companiesRemoteSourceProvider = companiesRemoteSourceProvider;
    this.companyDetailsDTOMapperProvider = companyDetailsDTOMapperProvider;
    this.companyRatingDTOMapperProvider = companyRatingDTOMapperProvider;
    this.reviewDTOMapperProvider = reviewDTOMapperProvider;
  }

  @Override
  public CompaniesRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order. If
    // any provider throws, the exception propagates and no repository is built.
    return newInstance(companiesRemoteSourceProvider.get(), companyDetailsDTOMapperProvider.get(), companyRatingDTOMapperProvider.get(), reviewDTOMapperProvider.get());
  }

  /**
   * Gives the same result as the public constructor. The providers are stored exactly as passed,
   * with no null check.
   */
  public static CompaniesRepositoryImpl_Factory create(
      Provider<CompaniesRemoteSource> companiesRemoteSourceProvider,
      Provider<CompanyDetailsDTOMapper> companyDetailsDTOMapperProvider,
      Provider<CompanyRatingDTOMapper> companyRatingDTOMapperProvider,
      Provider<ReviewDTOMapper> reviewDTOMapperProvider) {
    return new CompaniesRepositoryImpl_Factory(companiesRemoteSourceProvider, companyDetailsDTOMapperProvider, companyRatingDTOMapperProvider, reviewDTOMapperProvider);
  }

  /**
   * Takes ready dependencies instead of providers, so get() and direct callers share one
   * construction path.
   */
  public static CompaniesRepositoryImpl newInstance(CompaniesRemoteSource companiesRemoteSource,
      CompanyDetailsDTOMapper companyDetailsDTOMapper,
      CompanyRatingDTOMapper companyRatingDTOMapper, ReviewDTOMapper reviewDTOMapper) {
    return new CompaniesRepositoryImpl(companiesRemoteSource, companyDetailsDTOMapper, companyRatingDTOMapper, reviewDTOMapper);
  }
}
