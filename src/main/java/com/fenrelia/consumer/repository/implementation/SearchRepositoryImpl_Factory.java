/*
 * Builds SearchRepositoryImpl objects from four providers, mixing remote-side dependencies (the
 * search remote source and service DTO mapper) with local ones from the data.local package (a
 * ServiceDao and an AutoAuthPrefsManager). The providers are stored on construction and resolved
 * only inside get(), which passes the values to newInstance. Each get() call creates a new
 * repository from freshly requested dependencies.
 */
package com.fenrelia.consumer.repository.implementation;

import com.fenrelia.consumer.data.local.AutoAuthPrefsManager;
import com.fenrelia.consumer.data.local.ServiceDao;
import com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper;
import com.fenrelia.consumer.data.remote.sources.SearchRemoteSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SearchRemoteSource> searchRemoteSourceProvider;

  private final Provider<SearchServiceDTOMapper> searchServiceDTOMapperProvider;

  /**
   * The DAO and preferences providers come from the local data package, unlike the remote source
   * and mapper providers above them.
   */
  private final Provider<ServiceDao> serviceDaoProvider;

  private final Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

  public SearchRepositoryImpl_Factory(Provider<SearchRemoteSource> searchRemoteSourceProvider,
      Provider<SearchServiceDTOMapper> searchServiceDTOMapperProvider,
      Provider<ServiceDao> serviceDaoProvider, Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    this.searchRemoteSourceProvider = searchRemoteSourceProvider;
    this.searchServiceDTOMapperProvider = searchServiceDTOMapperProvider;
    this.serviceDaoProvider = serviceDaoProvider;
    this.autoAuthPrefsManagerProvider = autoAuthPrefsManagerProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // The providers are queried in the order remote source, mapper, DAO, then preferences manager.
    // If any of them throws, the repository is not created and the exception reaches the caller.
    return newInstance(searchRemoteSourceProvider.get(), searchServiceDTOMapperProvider.get(), serviceDaoProvider.get(), autoAuthPrefsManagerProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<SearchRemoteSource> searchRemoteSourceProvider,
      Provider<SearchServiceDTOMapper> searchServiceDTOMapperProvider,
      Provider<ServiceDao> serviceDaoProvider, Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    // The static create mirrors the constructor and stores the providers unchanged.
    return new SearchRepositoryImpl_Factory(searchRemoteSourceProvider, searchServiceDTOMapperProvider, serviceDaoProvider, autoAuthPrefsManagerProvider);
  }

  /**
   * Takes the four resolved dependencies directly. Both get() and external callers build the
   * repository through this method.
   */
  public static SearchRepositoryImpl newInstance(SearchRemoteSource searchRemoteSource,
      SearchServiceDTOMapper searchServiceDTOMapper, ServiceDao serviceDao, AutoAuthPrefsManager autoAuthPrefsManager) {
    return new SearchRepositoryImpl(searchRemoteSource, searchServiceDTOMapper, serviceDao, autoAuthPrefsManager);
  }
}
