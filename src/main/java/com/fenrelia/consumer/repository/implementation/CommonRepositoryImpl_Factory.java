/*
 * Builds CommonRepositoryImpl for Dagger from its single remote source. get() resolves the stored
 * provider and hands the result to newInstance.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.remote.sources.CommonRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is enforced by the wrapping component. This factory creates a new repository on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonRepositoryImpl_Factory implements Factory<CommonRepositoryImpl> {
  private final Provider<CommonRemoteSource> commonRemoteSourceProvider;

  public CommonRepositoryImpl_Factory(Provider<CommonRemoteSource> commonRemoteSourceProvider) {
    this.commonRemoteSourceProvider = commonRemoteSourceProvider;
  }

  @Override
  public CommonRepositoryImpl get() {
    return newInstance(commonRemoteSourceProvider.get());
  }

  public static CommonRepositoryImpl_Factory create(
      Provider<CommonRemoteSource> commonRemoteSourceProvider) {
    return new CommonRepositoryImpl_Factory(commonRemoteSourceProvider);
  }

  /**
   * Builds the repository directly from an already available remote source.
   */
  public static CommonRepositoryImpl newInstance(CommonRemoteSource commonRemoteSource) {
    return new CommonRepositoryImpl(commonRemoteSource);
  }
}
