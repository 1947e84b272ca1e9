/*
 * Supplies a SearchRepository to Dagger. Each get() pulls a search remote source, a DTO mapper, a
 * service DAO and an auto-auth prefs manager from their providers and passes them to
 * RepositoryModule.INSTANCE.provideServicesRepository. The static provideServicesRepository lets
 * callers that already hold the four objects skip the providers. This class keeps no cached
 * repository, so any singleton behaviour named in the scope annotation has to come from whatever
 * wraps it.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AutoAuthPrefsManager;
import com.fenrelia.consumer.data.local.ServiceDao;
import com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper;
import com.fenrelia.consumer.data.remote.sources.SearchRemoteSource;
import com.fenrelia.consumer.repository.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideServicesRepositoryFactory implements Factory<SearchRepository> {
  /**
   * Providers are stored unresolved and only asked for values inside get(), so constructing the
   * factory never creates any dependency.
   */
  private final Provider<SearchRemoteSource> searchRemoteSourceProvider;

  private final Provider<SearchServiceDTOMapper> searchServiceDTOMapperProvider;

  private final Provider<ServiceDao> serviceDaoProvider;

  private final Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

  public RepositoryModule_ProvideServicesRepositoryFactory(
      Provider<SearchRemoteSource> searchRemoteSourceProvider,
      Provider<SearchServiceDTOMapper> searchServiceDTOMapperProvider,
      Provider<ServiceDao> serviceDaoProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    this.searchRemoteSourceProvider = searchRemoteSourceProvider;
    this.searchServiceDTOMapperProvider = searchServiceDTOMapperProvider;
    this.serviceDaoProvider = serviceDaoProvider;
    this.autoAuthPrefsManagerProvider = autoAuthPrefsManagerProvider;
  }

  @Override
  public SearchRepository get() {
    // Arguments must follow the module method's parameter order: remote source, mapper, DAO, prefs
    // manager.
    return provideServicesRepository(searchRemoteSourceProvider.get(), searchServiceDTOMapperProvider.get(), serviceDaoProvider.get(), autoAuthPrefsManagerProvider.get());
  }

  public static RepositoryModule_ProvideServicesRepositoryFactory create(
      Provider<SearchRemoteSource> searchRemoteSourceProvider,
      Provider<SearchServiceDTOMapper> searchServiceDTOMapperProvider,
      Provider<ServiceDao> serviceDaoProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    return new RepositoryModule_ProvideServicesRepositoryFactory(searchRemoteSourceProvider, searchServiceDTOMapperProvider, serviceDaoProvider, autoAuthPrefsManagerProvider);
  }

  public static SearchRepository provideServicesRepository(
      SearchRemoteSource searchRemoteSource, SearchServiceDTOMapper searchServiceDTOMapper,
      ServiceDao serviceDao, AutoAuthPrefsManager autoAuthPrefsManager) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideServicesRepository(searchRemoteSource, searchServiceDTOMapper, serviceDao, autoAuthPrefsManager));
  }
}
