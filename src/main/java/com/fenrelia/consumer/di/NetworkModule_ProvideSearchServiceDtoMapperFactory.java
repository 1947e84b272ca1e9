/*
 * Supplies SearchServiceDTOMapper to Dagger: get() delegates to the static
 * provideSearchServiceDtoMapper(), which calls NetworkModule.INSTANCE and checks that the result
 * is not null. Nothing is cached here, and the Singleton scope is only declared as metadata.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.SearchServiceDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideSearchServiceDtoMapperFactory implements Factory<SearchServiceDTOMapper> {
  @Override
  public SearchServiceDTOMapper get() {
    return provideSearchServiceDtoMapper();
  }

  public static NetworkModule_ProvideSearchServiceDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchServiceDTOMapper provideSearchServiceDtoMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSearchServiceDtoMapper());
  }

  // Lazy holder: the JVM builds INSTANCE once, the first time create() touches this class, so
  // every caller shares one field-less factory.
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideSearchServiceDtoMapperFactory INSTANCE = new NetworkModule_ProvideSearchServiceDtoMapperFactory();
  }
}
