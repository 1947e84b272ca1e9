/*
 * Home-improvement card action. It has the same three-step shape as the other card actions: write
 * name, uname and id into RequestActivity's companion object, then start that activity. The
 * constructor fixes the item and the context, so a given instance can only ever launch one
 * service.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.domain.models.ServicesItem

/**
 * Stores the chosen service in RequestActivity's companion fields, then launches it with a plain
 * intent.
 */
internal class StartRequestActivityForHomeImprovement(
    private val item: ServicesItem,
    private val context: android.content.Context
) : Function0<Unit> {
    /**
     * Order matters: the shared fields are assigned first, because the launched activity reads
     * them instead of intent extras.
     */
    override fun invoke() {
        // The item's fields are copied unchecked, so an empty or null value reaches
        // RequestActivity unchanged.
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceName =
            item.service_name
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceUname =
            item.service_uname
        com.fenrelia.consumer.presentation.request.RequestActivity.Companion.serviceId =
            item.service_id
        // Only the target class goes into the intent. Nothing about the service rides along as
        // extras.
        val intent = android.content.Intent(
            context,
            com.fenrelia.consumer.presentation.request.RequestActivity::class.java
        )
        // Each call replaces the values left by any earlier selection.
        context.startActivity(intent)
    }
}
