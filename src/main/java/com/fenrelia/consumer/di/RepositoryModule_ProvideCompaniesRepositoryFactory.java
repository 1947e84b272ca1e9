/*
 * Supplies a CompaniesRepository that needs four collaborators: a remote source and mappers for
 * company ratings, company details and reviews. Each collaborator is held as a provider and is
 * resolved only when get() runs. get() then passes the four values, in that order, to the static
 * provideCompaniesRepository. That method delegates to RepositoryModule.INSTANCE and rejects a
 * null result. No repository is kept, so each get() returns whatever the module builds for that
 * call.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ReviewDTOMapper;
import com.fenrelia.consumer.data.remote.sources.CompaniesRemoteSource;
import com.fenrelia.consumer.repository.CompaniesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCompaniesRepositoryFactory implements Factory<CompaniesRepository> {
  /**
   * The four provider fields are fixed at construction and never reassigned. Their order matches
   * the constructor, create and provideCompaniesRepository.
   */
  private final Provider<CompaniesRemoteSource> companiesRemoteSourceProvider;

  private final Provider<CompanyRatingDTOMapper> companyRatingDTOMapperProvider;

  private final Provider<CompanyDetailsDTOMapper> companyDetailsDTOMapperProvider;

  private final Provider<ReviewDTOMapper> reviewDTOMapperProvider;

  public RepositoryModule_ProvideCompaniesRepositoryFactory(
      Provider<CompaniesRemoteSource> companiesRemoteSourceProvider,
      Provider<CompanyRatingDTOMapper> companyRatingDTOMapperProvider,
      Provider<CompanyDetailsDTOMapper> companyDetailsDTOMapperProvider,
      Provider<ReviewDTOMapper> reviewDTOMapperProvider) {
    this.companiesRemoteSourceProvider = companiesRemoteSourceProvider;
    this.companyRatingDTOMapperProvider = companyRatingDTOMapperProvider;
    this.companyDetailsDTOMapperProvider = companyDetailsDTOMapperProvider;
    this.reviewDTOMapperProvider = reviewDTOMapperProvider;
  }

  @Override
  public CompaniesRepository get() {
    // Each provider is queried once per get(), from left to right: remote source, rating mapper,
    // details mapper, review mapper. If an earlier provider throws, the later ones are never
    // asked.
    return provideCompaniesRepository(companiesRemoteSourceProvider.get(), companyRatingDTOMapperProvider.get(), companyDetailsDTOMapperProvider.get(), reviewDTOMapperProvider.get());
  }

  /**
   * Stores the providers without calling them, so creating the factory does no dependency lookups.
   */
  public static RepositoryModule_ProvideCompaniesRepositoryFactory create(
      Provider<CompaniesRemoteSource> companiesRemoteSourceProvider,
      Provider<CompanyRatingDTOMapper> companyRatingDTOMapperProvider,
      Provider<CompanyDetailsDTOMapper> companyDetailsDTOMapperProvider,
      Provider<ReviewDTOMapper> reviewDTOMapperProvider) {
    return new RepositoryModule_ProvideCompaniesRepositoryFactory(companiesRemoteSourceProvider, companyRatingDTOMapperProvider, companyDetailsDTOMapperProvider, reviewDTOMapperProvider);
  }

  /**
   * Lets a caller build the repository straight from ready instances, bypassing the providers. The
   * module's return value is still checked for null before it is handed back.
   */
  public static CompaniesRepository provideCompaniesRepository(
      CompaniesRemoteSource companiesRemoteSource, CompanyRatingDTOMapper companyRatingDTOMapper,
      CompanyDetailsDTOMapper companyDetailsDTOMapper, ReviewDTOMapper reviewDTOMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCompaniesRepository(companiesRemoteSource, companyRatingDTOMapper, companyDetailsDTOMapper, reviewDTOMapper));
  }
}
