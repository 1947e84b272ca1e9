/*
 * Builds ClientAddressRepositoryImpl for Dagger from a remote address source, two address DTO
 * mappers (single and list) and the token DAO. Providers for these are stored at construction.
 * Each get() resolves them in order and delegates to newInstance, which calls the repository
 * constructor directly.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressListDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ClientAddressRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope metadata. Caching of the single instance happens in the wrapping component, not
 * in this factory, whose get() always creates a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ClientAddressRepositoryImpl_Factory implements Factory<ClientAddressRepositoryImpl> {
  private final Provider<ClientAddressRemoteSource> clientAddressRemoteSourceProvider;

  private final Provider<ClientAddressDTOMapper> clientAddressDTOMapperProvider;

  private final Provider<ClientAddressListDTOMapper> clientAddressListDTOMapperProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  public ClientAddressRepositoryImpl_Factory(
      Provider<ClientAddressRemoteSource> clientAddressRemoteSourceProvider,
      Provider<ClientAddressDTOMapper> clientAddressDTOMapperProvider,
      Provider<ClientAddressListDTOMapper> clientAddressListDTOMapperProvider,
      Provider<AuthTokenDao> authTokenDaoProvider) {
    this.clientAddressRemoteSourceProvider = clientAddressRemoteSourceProvider;
    this.clientAddressDTOMapperProvider = clientAddressDTOMapperProvider;
    this.clientAddressListDTOMapperProvider = clientAddressListDTOMapperProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
  }

  @Override
  public ClientAddressRepositoryImpl get() {
    // The four providers are resolved in constructor order. An exception from any of them stops
    // construction.
    return newInstance(clientAddressRemoteSourceProvider.get(), clientAddressDTOMapperProvider.get(), clientAddressListDTOMapperProvider.get(), authTokenDaoProvider.get());
  }

  /**
   * Static form of the constructor that takes the same four providers.
   */
  public static ClientAddressRepositoryImpl_Factory create(
      Provider<ClientAddressRemoteSource> clientAddressRemoteSourceProvider,
      Provider<ClientAddressDTOMapper> clientAddressDTOMapperProvider,
      Provider<ClientAddressListDTOMapper> clientAddressListDTOMapperProvider,
      Provider<AuthTokenDao> authTokenDaoProvider) {
    return new ClientAddressRepositoryImpl_Factory(clientAddressRemoteSourceProvider, clientAddressDTOMapperProvider, clientAddressListDTOMapperProvider, authTokenDaoProvider);
  }

  /**
   * Usable without Dagger when all four dependencies are already at hand. The argument order
   * mirrors the repository constructor.
   */
  public static ClientAddressRepositoryImpl newInstance(
      ClientAddressRemoteSource clientAddressRemoteSource,
      ClientAddressDTOMapper clientAddressDTOMapper,
      ClientAddressListDTOMapper clientAddressListDTOMapper, AuthTokenDao authTokenDao) {
    return new ClientAddressRepositoryImpl(clientAddressRemoteSource, clientAddressDTOMapper, clientAddressListDTOMapper, authTokenDao);
  }
}
