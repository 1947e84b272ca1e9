/*
 * Submits a booking in three ordered steps: verifying the request through the view model, logging
 * an analytics conversion event, then loading recommended pros for the same phone number.
 */
package com.fenrelia.consumer.presentation.request

import android.os.Bundle
import androidx.compose.runtime.State
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenrelia.consumer.session.SessionManager

suspend fun submitRequest(model: BookingViewModel, phoneNumber: State<String?>, sessionManager: SessionManager, analytics: FirebaseAnalytics) {
    // phoneNumber.value must be non-null here and again in the last step, or !! throws.
    model.verifyRequest(phoneNumber.value!!)
    val bundle = Bundle().apply {
        // A missing value is logged as fallback text, so the event always carries all three keys.
        putString("serviceName", RequestActivity.serviceName ?: "service not found")
        putString("city", RequestActivity.requestForm.cityUname ?: "city not found")
        putString("phoneNumber", sessionManager.cachedToken.value?.phoneNumber ?: "phone number not found")
    }
    analytics.logEvent("app_conversion", bundle)
    model.getRecommendedProsByRequestId(phoneNumber.value!!)
}
