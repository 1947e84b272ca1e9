/*
 * Supplies a CityDao. On each get() it fetches an AppDatabase from its provider and hands it to
 * DatabaseModule.provideCityDao, which must not return null.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AppDatabase;
import com.fenrelia.consumer.data.local.CityDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This binding is unscoped. Repeated get() calls reach the module each time unless an outer caller
 * keeps the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideCityDaoFactory implements Factory<CityDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideCityDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CityDao get() {
    return provideCityDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideCityDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideCityDaoFactory(dbProvider);
  }

  /**
   * The static form lets a caller that already holds a database obtain the DAO without building a
   * factory.
   */
  public static CityDao provideCityDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCityDao(db));
  }
}
