/*
 * Activity-component entry point. Hilt_RequestDetailActivity casts its component to this type and
 * calls injectRequestDetailActivity to inject RequestDetailActivity's fields.
 */
package com.fenrelia.consumer.presentation.request.request_detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RequestDetailActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RequestDetailActivity_GeneratedInjector {
  void injectRequestDetailActivity(RequestDetailActivity requestDetailActivity);
}
