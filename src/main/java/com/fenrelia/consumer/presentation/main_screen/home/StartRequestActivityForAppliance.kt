/*
 * Callable built by ApplianceServiceClick that opens RequestActivity for one chosen service. It
 * captures a ServicesItem and a Context when it is created. On each invoke it copies the item's
 * name, uname and id into RequestActivity's companion fields, then starts the activity with a
 * plain explicit intent.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.domain.models.ServicesItem

/**
 * Click handler that hands the chosen service to RequestActivity through its companion fields.
 */
internal class StartRequestActivityForAppliance(
    private val item: ServicesItem,
    private val context: android.content.Context
) : Function0<Unit> {
    /**
     * The three companion fields are written before the intent is built, because the intent
     * carries no extras and RequestActivity reads them from shared static state.
     */
    override fun invoke() {
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceName =
            item.service_name
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceUname =
            item.service_uname
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceId =
            item.service_id
        // No flags are added, so context needs to be an Activity; starting an activity from other
        // contexts without FLAG_ACTIVITY_NEW_TASK throws.
        val intent = android.content.Intent(
            context,
            com.fenrelia.consumer.presentation.request.RequestActivity::class.java
        )
        // A later launch overwrites these fields, so only the most recent selection is visible.
        context.startActivity(intent)
    }
}
