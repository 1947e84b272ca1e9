/*
 * Supplies a CommonRepository from a single CommonRemoteSource provider. get() resolves the source
 * and passes it through the static provideCommonRepository, which asks RepositoryModule.INSTANCE
 * for the repository and refuses a null one.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.sources.CommonRemoteSource;
import com.fenrelia.consumer.repository.CommonRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCommonRepositoryFactory implements Factory<CommonRepository> {
  private final Provider<CommonRemoteSource> commonRemoteSourceProvider;

  public RepositoryModule_ProvideCommonRepositoryFactory(
      Provider<CommonRemoteSource> commonRemoteSourceProvider) {
    this.commonRemoteSourceProvider = commonRemoteSourceProvider;
  }

  @Override
  public CommonRepository get() {
    return provideCommonRepository(commonRemoteSourceProvider.get());
  }

  /**
   * Has the same effect as calling the constructor. The provider is only stored here, so nothing
   * is resolved until get() runs.
   */
  public static RepositoryModule_ProvideCommonRepositoryFactory create(
      Provider<CommonRemoteSource> commonRemoteSourceProvider) {
    return new RepositoryModule_ProvideCommonRepositoryFactory(commonRemoteSourceProvider);
  }

  /**
   * Can be called without a factory when a source is already available. A null from the module
   * ends in a NullPointerException here instead of reaching the caller.
   */
  public static CommonRepository provideCommonRepository(CommonRemoteSource commonRemoteSource) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCommonRepository(commonRemoteSource));
  }
}
