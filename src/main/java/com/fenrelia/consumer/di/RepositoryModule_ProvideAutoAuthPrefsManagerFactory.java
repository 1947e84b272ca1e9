/*
 * Creates the AutoAuthPrefsManager from an Android Context via RepositoryModule.INSTANCE,
 * resolving the Context from its provider each time get() runs and failing on a null result.
 */
package com.fenrelia.consumer.di;

import android.content.Context;

import com.fenrelia.consumer.data.local.AutoAuthPrefsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context dependency is the Hilt ApplicationContext, so
 * the manager is built from the application context rather than from an activity context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideAutoAuthPrefsManagerFactory implements Factory<AutoAuthPrefsManager> {
  private final Provider<Context> appContextProvider;

  public RepositoryModule_ProvideAutoAuthPrefsManagerFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AutoAuthPrefsManager get() {
    return provideAutoAuthPrefsManager(appContextProvider.get());
  }

  public static RepositoryModule_ProvideAutoAuthPrefsManagerFactory create(
      Provider<Context> appContextProvider) {
    return new RepositoryModule_ProvideAutoAuthPrefsManagerFactory(appContextProvider);
  }

  // Direct callers pass a Context themselves, and no qualifier check is applied on this path.
  public static AutoAuthPrefsManager provideAutoAuthPrefsManager(Context appContext) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAutoAuthPrefsManager(appContext));
  }
}
