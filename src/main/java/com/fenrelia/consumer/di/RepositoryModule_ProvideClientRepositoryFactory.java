/*
 * Supplies a ClientRepository built from a ClientRemoteSource, a ClientDTOMapper and an
 * AuthTokenDao, each held as a provider. get() asks every provider for a value and passes the
 * three values to the static provideClientRepository. That method gets the repository from
 * RepositoryModule.INSTANCE and rejects a null result. The class never stores the repository it
 * returns, so each get() call reaches the module again.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientDTOMapper;
import com.fenrelia.consumer.data.remote.sources.ClientRemoteSource;
import com.fenrelia.consumer.repository.ClientRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideClientRepositoryFactory implements Factory<ClientRepository> {
  /**
   * The three provider fields are set once in the constructor, and their order matches the
   * parameter order of create and provideClientRepository.
   */
  private final Provider<ClientRemoteSource> clientRemoteSourceProvider;

  private final Provider<ClientDTOMapper> clientDTOMapperProvider;

  private final Provider<AuthTokenDao> authTokenDaoProvider;

  public RepositoryModule_ProvideClientRepositoryFactory(
      Provider<ClientRemoteSource> clientRemoteSourceProvider,
      Provider<ClientDTOMapper> clientDTOMapperProvider,
      Provider<AuthTokenDao> authTokenDaoProvider) {
    this.clientRemoteSourceProvider = clientRemoteSourceProvider;
    this.clientDTOMapperProvider = clientDTOMapperProvider;
    this.authTokenDaoProvider = authTokenDaoProvider;
  }

  @Override
  public ClientRepository get() {
    // Java evaluates arguments left to right, so the remote source is resolved first, then the
    // mapper, then the DAO. If any provider throws, the later providers and the module are not
    // called.
    return provideClientRepository(clientRemoteSourceProvider.get(), clientDTOMapperProvider.get(), authTokenDaoProvider.get());
  }

  public static RepositoryModule_ProvideClientRepositoryFactory create(
      Provider<ClientRemoteSource> clientRemoteSourceProvider,
      Provider<ClientDTOMapper> clientDTOMapperProvider,
      Provider<AuthTokenDao> authTokenDaoProvider) {
    return new RepositoryModule_ProvideClientRepositoryFactory(clientRemoteSourceProvider, clientDTOMapperProvider, authTokenDaoProvider);
  }

  public static ClientRepository provideClientRepository(ClientRemoteSource clientRemoteSource,
      ClientDTOMapper clientDTOMapper, AuthTokenDao authTokenDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null ClientRepository from here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideClientRepository(clientRemoteSource, clientDTOMapper, authTokenDao));
  }
}
