/*
 * Builds AuthRepositoryImpl for Dagger from six dependencies: a remote token source, a token DAO,
 * two DTO mappers, an entity mapper and an auto-auth preferences manager. The constructor, or the
 * static create, stores a Provider for each of them. get() resolves all six and passes them to
 * newInstance, which calls the AuthRepositoryImpl constructor. newInstance can also be used on its
 * own by code that already holds the dependencies.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager;
import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.AuthTokenDTOMapperAfterVerification;
import com.fenrelia.consumer.data.remote.sources.AuthTokenRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is applied by the component that wraps this factory. The factory does not
 * cache anything itself, so every get() constructs a new AuthRepositoryImpl.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthTokenRemoteSource> authTokenRemoteSourceProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<AuthTokenDTOMapper> authTokenDTOMapperProvider;

  private final Provider<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider;

  private final Provider<AuthTokenEntityMapper> authTokenEntityMapperProvider;

  private final Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

  public AuthRepositoryImpl_Factory(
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
  public AuthRepositoryImpl get() {
    // Providers are resolved in the exact order of the AuthRepositoryImpl constructor parameters.
    // A provider that throws aborts construction and the exception propagates.
    return newInstance(authTokenRemoteSourceProvider.get(), authTokenDaoProvider.get(), authTokenDTOMapperProvider.get(), authTokenDTOMapperAfterVerificationProvider.get(), authTokenEntityMapperProvider.get(), autoAuthPrefsManagerProvider.get());
  }

  /**
   * Same as calling the constructor. The order of parameters is the one the constructor uses.
   */
  public static AuthRepositoryImpl_Factory create(
      Provider<AuthTokenRemoteSource> authTokenRemoteSourceProvider,
      Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<AuthTokenDTOMapper> authTokenDTOMapperProvider,
      Provider<AuthTokenDTOMapperAfterVerification> authTokenDTOMapperAfterVerificationProvider,
      Provider<AuthTokenEntityMapper> authTokenEntityMapperProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    return new AuthRepositoryImpl_Factory(authTokenRemoteSourceProvider, authTokenDaoProvider, authTokenDTOMapperProvider, authTokenDTOMapperAfterVerificationProvider, authTokenEntityMapperProvider, autoAuthPrefsManagerProvider);
  }

  /**
   * The two token DTO mappers have distinct types, so they cannot be swapped by mistake. The order
   * still has to match AuthRepositoryImpl's constructor.
   */
  public static AuthRepositoryImpl newInstance(AuthTokenRemoteSource authTokenRemoteSource,
      AuthTokenDao authTokenDao, AuthTokenDTOMapper authTokenDTOMapper,
      AuthTokenDTOMapperAfterVerification authTokenDTOMapperAfterVerification,
      AuthTokenEntityMapper authTokenEntityMapper, AutoAuthPrefsManager autoAuthPrefsManager) {
    return new AuthRepositoryImpl(authTokenRemoteSource, authTokenDao, authTokenDTOMapper, authTokenDTOMapperAfterVerification, authTokenEntityMapper, autoAuthPrefsManager);
  }
}
