/*
 * Injects the session manager into a BaseActivity field. injectMembers resolves the provider and
 * passes the result to injectSessionManager, which assigns the field directly, so the field must
 * not be private.
 */
package com.fenrelia.consumer.presentation;

import com.fenrelia.consumer.session.SessionManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BaseActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BaseActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Static so a caller that already holds a SessionManager can set the field without a provider;
   * whatever is passed, null included, is stored as is.
   */
  @InjectedFieldSignature("com.fenrelia.consumer.presentation.BaseActivity.sessionManager")
  public static void injectSessionManager(BaseActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
