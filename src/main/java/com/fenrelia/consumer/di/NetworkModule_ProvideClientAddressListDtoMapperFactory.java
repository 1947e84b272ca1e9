/*
 * Supplies the ClientAddressListDTOMapper from NetworkModule.provideClientAddressListDtoMapper. It
 * needs no inputs and raises an exception if the module gives back null.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.remote.model.dtoMapper.ClientAddressListDTOMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideClientAddressListDtoMapperFactory implements Factory<ClientAddressListDTOMapper> {
  @Override
  public ClientAddressListDTOMapper get() {
    return provideClientAddressListDtoMapper();
  }

  /**
   * This returns the shared stateless instance rather than allocating a factory per call.
   */
  public static NetworkModule_ProvideClientAddressListDtoMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientAddressListDTOMapper provideClientAddressListDtoMapper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientAddressListDtoMapper());
  }

  /**
   * Lazy holder: the class, and with it INSTANCE, initializes only once, the first time create()
   * reads it.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideClientAddressListDtoMapperFactory INSTANCE = new NetworkModule_ProvideClientAddressListDtoMapperFactory();
  }
}
