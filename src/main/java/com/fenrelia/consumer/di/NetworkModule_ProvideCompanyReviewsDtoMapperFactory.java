/*
 * Supplies the CompanyRatingDTOMapper from NetworkModule.INSTANCE.provideCompanyReviewsDtoMapper,
 * which takes no inputs, through a single shared factory returned by create().
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyRatingDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCompanyReviewsDtoMapperFactory implements Factory<CompanyRatingDTOMapper> {
  @Override
  public CompanyRatingDTOMapper get() {
    // Nothing is cached, so each call goes back to the module for a mapper.
    return provideCompanyReviewsDtoMapper();
  }

  public static NetworkModule_ProvideCompanyReviewsDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompanyRatingDTOMapper provideCompanyReviewsDtoMapper() {
    // The null check throws a NullPointerException when the module yields null, so callers never
    // receive a null mapper.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCompanyReviewsDtoMapper());
  }

  /**
   * INSTANCE is created when this nested class is first used, which only happens inside create().
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCompanyReviewsDtoMapperFactory INSTANCE = new NetworkModule_ProvideCompanyReviewsDtoMapperFactory();
  }
}
