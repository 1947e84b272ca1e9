/*
 * Builds ClientRepositoryImpl for Dagger from a remote client source, a client DTO mapper and the
 * token DAO. Their providers are kept at construction, and each get() resolves them and passes the
 * results through newInstance to the constructor.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ClientRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope takes effect in the component that wraps this factory. The factory itself
 * builds a new instance on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClientRepositoryImpl_Factory implements Factory<ClientRepositoryImpl> {
  private final Provider<ClientRemoteSource> clientRemoteSourceProvider;

  private final Provider<ClientDTOMapper> clientDTOMapperProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  public ClientRepositoryImpl_Factory(Provider<ClientRemoteSource> clientRemoteSourceProvider,
      Provider<ClientDTOMapper> clientDTOMapperProvider,
      Provider<AuthTokenDao> authTokenDaoProvider) {
    this.clientRemoteSourceProvider = clientRemoteSourceProvider;
    this.clientDTOMapperProvider = clientDTOMapperProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
  }

  @Override
  public ClientRepositoryImpl get() {
    // Resolves the remote source, mapper and DAO in that order, matching the constructor
    // parameters.
    return newInstance(clientRemoteSourceProvider.get(), clientDTOMapperProvider.get(), authTokenDaoProvider.get());
  }

  public static ClientRepositoryImpl_Factory create(
      Provider<ClientRemoteSource> clientRemoteSourceProvider,
      Provider<ClientDTOMapper> clientDTOMapperProvider,
      Provider<AuthTokenDao> authTokenDaoProvider) {
    return new ClientRepositoryImpl_Factory(clientRemoteSourceProvider, clientDTOMapperProvider, authTokenDaoProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static ClientRepositoryImpl newInstance(ClientRemoteSource clientRemoteSource,
      ClientDTOMapper clientDTOMapper, AuthTokenDao authTokenDao) {
    return new ClientRepositoryImpl(clientRemoteSource, clientDTOMapper, authTokenDao);
  }
}
