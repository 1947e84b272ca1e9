/*
 * Supplies the ServiceDao binding. get() obtains an AppDatabase from the provider and passes it to
 * DatabaseModule.provideServicesDao, and the result goes through a null check.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AppDatabase;
import com.fenrelia.consumer.data.local.ServiceDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideServicesDaoFactory implements Factory<ServiceDao> {
  /**
   * The provider is queried on every get() rather than once at construction, so the database is
   * resolved lazily.
   */
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideServicesDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ServiceDao get() {
    return provideServicesDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideServicesDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideServicesDaoFactory(dbProvider);
  }

  /**
   * This throws a NullPointerException if the module yields null, so a broken module shows up at
   * the point of injection.
   */
  public static ServiceDao provideServicesDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideServicesDao(db));
  }
}
