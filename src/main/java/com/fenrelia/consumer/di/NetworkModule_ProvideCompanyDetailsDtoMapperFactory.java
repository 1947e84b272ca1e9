/*
 * Supplies the CompanyDetailsDTOMapper made by NetworkModule.INSTANCE, which takes no inputs,
 * through one shared factory object that create() returns.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.CompanyDetailsDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideCompanyDetailsDtoMapperFactory implements Factory<CompanyDetailsDTOMapper> {
  @Override
  public CompanyDetailsDTOMapper get() {
    // The module is called again on every get(), and no mapper is kept in this object.
    return provideCompanyDetailsDtoMapper();
  }

  public static NetworkModule_ProvideCompanyDetailsDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompanyDetailsDTOMapper provideCompanyDetailsDtoMapper() {
    // A null from the module is turned into a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCompanyDetailsDtoMapper());
  }

  /**
   * The JVM initializes this holder once, the first time create() reads INSTANCE, so the factory
   * object is built lazily.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideCompanyDetailsDtoMapperFactory INSTANCE = new NetworkModule_ProvideCompanyDetailsDtoMapperFactory();
  }
}
