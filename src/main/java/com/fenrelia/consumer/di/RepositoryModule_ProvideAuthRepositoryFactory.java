/*
 * Assembles the AuthRepository from six collaborators: a remote token source, the local
 * AuthTokenDao, two DTO mappers, an entity mapper and AutoAuthPrefsManager. The factory stores one
 * Provider per collaborator; get() resolves all six, passes them in a fixed order to
 * RepositoryModule.INSTANCE.provideAuthRepository and then rejects a null result. Because the
 * providers are resolved at get() time, none of the collaborators is built when the factory is
 * created.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager;
import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification;
import com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource;
import com.fenrelia.consumer.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<AuthTokenRemoteSource> authTokenRemoteSourceProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<AuthTokenDTOMapper> authTokenDTOMapperProvider;

  // Separate from authTokenDTOMapperProvider: both mapper types are requested and passed as
  // distinct arguments.
  private final Provider<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider;

  private final Provider<AuthTokenEntityMapper> authTokenEntityMapperProvider;

  private final Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

  // Parameter order is positional and must match create() and get(); the types all differ, so a
  // swap fails to compile, but the order still fixes which argument each provider fills.
  public RepositoryModule_ProvideAuthRepositoryFactory(
      Provider<AuthTokenRemoteSource> authTokenRemoteSourceProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<AuthTokenDTOMapper> authTokenDTOMapperProvider,
      Provider<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider,
      Provider<AuthTokenEntityMapper> authTokenEntityMapperProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    this.authTokenRemoteSourceProvider = authTokenRemoteSourceProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
    this.authTokenDTOMapperProvider = authTokenDTOMapperProvider;
    this.authTokenDTOMapperAfterVerificationProvider = authTokenDTOMapperAfterVerificationProvider;
    this.authTokenEntityMapperProvider = authTokenEntityMapperProvider;
    this.autoAuthPrefsManagerProvider = autoAuthPrefsManagerProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so the remote source is resolved first and the prefs
    // manager last; if any provider throws, the later ones are not called and no repository is
    // built.
    return provideAuthRepository(authTokenRemoteSourceProvider.get(), authTokenDaoProvider.get(), authTokenDTOMapperProvider.get(), authTokenDTOMapperAfterVerificationProvider.get(), authTokenEntityMapperProvider.get(), autoAuthPrefsManagerProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(
      Provider<AuthTokenRemoteSource> authTokenRemoteSourceProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<AuthTokenDTOMapper> authTokenDTOMapperProvider,
      Provider<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider,
      Provider<AuthTokenEntityMapper> authTokenEntityMapperProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(authTokenRemoteSourceProvider, authTokenDaoProvider, authTokenDTOMapperProvider, authTokenDTOMapperAfterVerificationProvider, authTokenEntityMapperProvider, autoAuthPrefsManagerProvider);
  }

  // Static entry point for callers that already hold all six collaborators; it applies the same
  // null check as get().
  public static AuthRepository provideAuthRepository(AuthTokenRemoteSource authTokenRemoteSource,
      AuthTokenDao authTokenDao, AuthTokenDTOMapper authTokenDTOMapper,
      AuthTokenDTOMapperAfterVerification authTokenDTOMapperAfterVerification,
      AuthTokenEntityMapper authTokenEntityMapper, AutoAuthPrefsManager autoAuthPrefs) {
    // Arguments reach the module in the same order as the parameters; checkNotNullFromProvides
    // throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(authTokenRemoteSource, authTokenDao, authTokenDTOMapper, authTokenDTOMapperAfterVerification, authTokenEntityMapper, autoAuthPrefs));
  }
}
