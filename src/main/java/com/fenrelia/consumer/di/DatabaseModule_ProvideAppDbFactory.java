/*
 * Builds the AppDatabase on request: get() takes a Context from the injected provider and passes
 * it to DatabaseModule.provideAppDb. The static create and provideAppDb let a caller build the
 * factory, or a database directly, without holding a provider.
 */
package com.fenrelia.consumer.di;

import android.content.Context;

import com.fenrelia.consumer.data.local.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records a Singleton scope and marks the Context input as the ApplicationContext.
 * Nothing in this class caches the result, so each get() goes through the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DatabaseModule_ProvideAppDbFactory implements Factory<AppDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDb(contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDbFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDbFactory(contextProvider);
  }

  public static AppDatabase provideAppDb(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null database.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAppDb(context));
  }
}
