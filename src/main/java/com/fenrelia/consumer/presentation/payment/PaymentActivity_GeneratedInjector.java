/*
 * Entry point installed in the activity component. Its single method fills PaymentActivity's
 * injected fields; Hilt_PaymentActivity casts its component to this interface and calls the method
 * from inject.
 */
package com.fenrelia.consumer.presentation.payment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentActivity_GeneratedInjector {
  void injectPaymentActivity(PaymentActivity paymentActivity);
}
