/*
 * Click action for an event-management card. When invoked, it copies three identifiers from the
 * ServicesItem into RequestActivity's companion object and then starts RequestActivity with an
 * intent that has no extras. Item and context are captured at construction, so each instance
 * always launches for the same service.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.domain.models.ServicesItem

/**
 * Hands the service to RequestActivity through companion fields, which are global and shared by
 * all callers.
 */
internal class StartRequestActivityForEventManagement(
    private val item: ServicesItem,
    private val context: android.content.Context
) : Function0<Unit> {
    /**
     * The name, uname and id are written before launch because the plain intent carries none of
     * them.
     */
    override fun invoke() {
        // No value is checked or defaulted here. Whatever the item holds is passed on as it is.
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceName =
            item.service_name
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceUname =
            item.service_uname
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceId =
            item.service_id
        // The intent names only the target class. The service data travels through the companion
        // fields set just above.
        val intent = android.content.Intent(
            context,
            com.fenrelia.consumer.presentation.request.RequestActivity::class.java
        )
        // A later click overwrites these values before the next launch.
        context.startActivity(intent)
    }
}
