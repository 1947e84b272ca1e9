/*
 * Pest-control card action. It publishes the chosen ServicesItem's name, uname and id on
 * RequestActivity's companion object and then launches that activity with a bare intent. Because
 * one set of companion fields serves every card action, the values seen by RequestActivity are
 * those of the most recent invoke.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.domain.models.ServicesItem

/**
 * Passes the selected service to RequestActivity through static companion state instead of intent
 * extras.
 */
internal class StartRequestActivityForPestControl(
    private val item: ServicesItem,
    private val context: android.content.Context
) : Function0<Unit> {
    /**
     * The fields must be set before startActivity; RequestActivity has no other source for the
     * name, uname and id.
     */
    override fun invoke() {
        // Values pass through without validation. A missing name or id is forwarded exactly as the
        // item holds it.
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceName =
            item.service_name
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceUname =
            item.service_uname
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceId =
            item.service_id
        // The context passed at construction is the one that starts the activity.
        val intent = android.content.Intent(
            context,
            com.fenrelia.consumer.presentation.request.RequestActivity::class.java
        )
        // Earlier values are replaced on every call, so the last clicked item wins.
        context.startActivity(intent)
    }
}
