/*
 * Supplies an AuthTokenDao by asking the AppDatabase provider for a database on each get() and
 * handing it to DatabaseModule.provideAuthTokenDao. The module's result is null-checked before it
 * is returned.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.AppDatabase;
import com.fenrelia.consumer.data.local.AuthTokenDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so the binding is unscoped. This factory keeps no DAO, and every
 * get() asks the database provider and the module afresh.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAuthTokenDaoFactory implements Factory<AuthTokenDao> {
  private final Provider<AppDatabase> dbProvider;

  public DatabaseModule_ProvideAuthTokenDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AuthTokenDao get() {
    return provideAuthTokenDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAuthTokenDaoFactory create(
      Provider<AppDatabase> dbProvider) {
    return new DatabaseModule_ProvideAuthTokenDaoFactory(dbProvider);
  }

  public static AuthTokenDao provideAuthTokenDao(AppDatabase db) {
    // A null from the module makes this throw instead of passing null on.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAuthTokenDao(db));
  }
}
