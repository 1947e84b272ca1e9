/*
 * Builds ClientAddressRepository from four collaborators: the address remote source, a
 * single-address mapper, a list mapper and the AuthTokenDao. Each is held as a Provider and
 * resolved only inside get(), which forwards them to
 * RepositoryModule.INSTANCE.provideClientAddressRepository and throws if the module returns null.
 * create() makes a new factory on every call, since the factory carries these providers as state.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressDTOMapper;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressListDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ClientAddressRemoteSource;
import com.fenrelia.consumer.repository.ClientAddressRepository;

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
public final class RepositoryModule_ProvideClientAddressRepositoryFactory implements Factory<ClientAddressRepository> {
  private final Provider<ClientAddressRemoteSource> clientAddressRemoteSourceProvider;

  private final Provider<ClientAddressDTOMapper> clientAddressDTOMapperProvider;

  private final Provider<ClientAddressListDTOMapper> clientAddressListDTOMapperProvider;

  // The auth repository and interceptor factories request the same AuthTokenDao type; whether they
  // all share one instance depends on what the component supplies for this provider.
  private final Provider<AuthTokenDao> authTokenDaoProvider;

  public RepositoryModule_ProvideClientAddressRepositoryFactory(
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
  public ClientAddressRepository get() {
    // Providers are called left to right, so the remote source is resolved before the mappers and
    // the DAO; a failure in one stops the later ones, and no repository is produced.
    return provideClientAddressRepository(clientAddressRemoteSourceProvider.get(), clientAddressDTOMapperProvider.get(), clientAddressListDTOMapperProvider.get(), authTokenDaoProvider.get());
  }

  public static RepositoryModule_ProvideClientAddressRepositoryFactory create(
      Provider<ClientAddressRemoteSource> clientAddressRemoteSourceProvider,
      Provider<ClientAddressDTOMapper> clientAddressDTOMapperProvider,
      Provider<ClientAddressListDTOMapper> clientAddressListDTOMapperProvider,
      Provider<AuthTokenDao> authTokenDaoProvider) {
    return new RepositoryModule_ProvideClientAddressRepositoryFactory(clientAddressRemoteSourceProvider, clientAddressDTOMapperProvider, clientAddressListDTOMapperProvider, authTokenDaoProvider);
  }

  // Static path for callers that already hold all four collaborators; the argument order matches
  // the module method exactly.
  public static ClientAddressRepository provideClientAddressRepository(
      ClientAddressRemoteSource clientAddressRemoteSource,
      ClientAddressDTOMapper clientAddressDTOMapper,
      ClientAddressListDTOMapper clientAddressListDTOMapper, AuthTokenDao authTokenDao) {
    // A null from the module raises an exception here instead of injecting a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideClientAddressRepository(clientAddressRemoteSource, clientAddressDTOMapper, clientAddressListDTOMapper, authTokenDao));
  }
}
