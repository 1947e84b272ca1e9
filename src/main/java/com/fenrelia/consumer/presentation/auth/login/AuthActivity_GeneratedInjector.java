/*
 * Entry point for injecting an AuthActivity, installed in the activity component;
 * Hilt_AuthActivity casts its component to this type and calls injectAuthActivity.
 */
package com.fenrelia.consumer.presentation.auth.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
