/*
 * Supplies the RecommendedCompaniesDTOMapper built by
 * NetworkModule.INSTANCE.provideRecommendedCompaniesMapper, which takes no inputs, through a
 * single factory object returned by create().
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.RecommendedCompaniesDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideRecommendedCompaniesMapperFactory implements Factory<RecommendedCompaniesDTOMapper> {
  @Override
  public RecommendedCompaniesDTOMapper get() {
    // Delegating to the static method means every call asks the module for a mapper, since nothing
    // is cached here.
    return provideRecommendedCompaniesMapper();
  }

  public static NetworkModule_ProvideRecommendedCompaniesMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecommendedCompaniesDTOMapper provideRecommendedCompaniesMapper() {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecommendedCompaniesMapper());
  }

  /**
   * The JVM builds INSTANCE once, when create() first reads it, and reuses that object afterwards.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRecommendedCompaniesMapperFactory INSTANCE = new NetworkModule_ProvideRecommendedCompaniesMapperFactory();
  }
}
