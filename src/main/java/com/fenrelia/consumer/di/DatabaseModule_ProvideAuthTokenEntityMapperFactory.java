/*
 * Supplies the AuthTokenEntityMapper, which needs no inputs, by delegating to
 * DatabaseModule.provideAuthTokenEntityMapper and rejecting a null result.
 */
package com.fenrelia.consumer.di;

import com.fenrelia.consumer.data.local.model.AuthTokenEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAuthTokenEntityMapperFactory implements Factory<AuthTokenEntityMapper> {
  @Override
  public AuthTokenEntityMapper get() {
    return provideAuthTokenEntityMapper();
  }

  /**
   * The factory has no state, so every create() returns the same shared instance.
   */
  public static DatabaseModule_ProvideAuthTokenEntityMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthTokenEntityMapper provideAuthTokenEntityMapper() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAuthTokenEntityMapper());
  }

  /**
   * This holder defers building INSTANCE until create() first touches it. Class initialization in
   * the JVM runs once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideAuthTokenEntityMapperFactory INSTANCE = new DatabaseModule_ProvideAuthTokenEntityMapperFactory();
  }
}
