/*
 * Supplies SessionManager objects to Dagger: the two providers are stored at construction, and
 * each get() asks both for their current values and hands them to newInstance, which calls the
 * SessionManager constructor. create() and newInstance() are static entry points, the first for
 * wiring providers and the second for callers that already hold both dependencies.
 */
package com.fenrelia.consumer.session;

import com.fenrelia.consumer.data.local.AuthTokenDao;
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<AuthTokenDao> authTokenDaoProvider;

  private final Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider;

  public SessionManager_Factory(Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    this.authTokenDaoProvider = authTokenDaoProvider;
    this.autoAuthPrefsManagerProvider = autoAuthPrefsManagerProvider;
  }

  @Override
  public SessionManager get() {
    // Nothing is cached here: every call builds a new SessionManager, and the DAO provider is
    // queried before the prefs provider.
    return newInstance(authTokenDaoProvider.get(), autoAuthPrefsManagerProvider.get());
  }

  public static SessionManager_Factory create(Provider<AuthTokenDao> authTokenDaoProvider,
      Provider<AutoAuthPrefsManager> autoAuthPrefsManagerProvider) {
    return new SessionManager_Factory(authTokenDaoProvider, autoAuthPrefsManagerProvider);
  }

  public static SessionManager newInstance(AuthTokenDao authTokenDao,
      AutoAuthPrefsManager autoAuthPrefsManager) {
    return new SessionManager(authTokenDao, autoAuthPrefsManager);
  }
}
