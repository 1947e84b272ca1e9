/*
 * Entry point installed in the activity component. Hilt_RequestActivity casts the component to
 * this interface and calls injectRequestActivity to fill RequestActivity's injected fields.
 */
package com.fenrelia.consumer.presentation.request;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RequestActivity_GeneratedInjector {
  void injectRequestActivity(RequestActivity requestActivity);
}
