/*
 * Supplies the ServiceEntityMapper from DatabaseModule.provideServicesEntityMapper. It takes no
 * inputs and refuses a null result.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.model.ServiceEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideServicesEntityMapperFactory implements Factory<ServiceEntityMapper> {
  @Override
  public ServiceEntityMapper get() {
    return provideServicesEntityMapper();
  }

  /**
   * Returns the single lazily created factory instead of allocating one, since it holds no fields.
   */
  public static DatabaseModule_ProvideServicesEntityMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceEntityMapper provideServicesEntityMapper() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServicesEntityMapper());
  }

  /**
   * Class-initialization rules create INSTANCE exactly once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideServicesEntityMapperFactory INSTANCE = new DatabaseModule_ProvideServicesEntityMapperFactory();
  }
}
