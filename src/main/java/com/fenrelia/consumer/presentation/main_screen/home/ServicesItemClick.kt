/*
 * Click handler for a domain services item that stores its name, uname and id on RequestActivity's
 * shared fields, then starts RequestActivity with a plain intent.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import android.content.Intent
import com.fenrelia.consumer.domain.models.ServicesItem
import com.fenrelia.consumer.presentation.request.RequestActivity

internal class ServicesItemClick(
    private val item: ServicesItem,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // Assigned before the launch since the intent carries no extras.
        RequestActivity.serviceName = item.service_name
        RequestActivity.serviceUname = item.service_uname
        RequestActivity.serviceId = item.service_id
        val intent = Intent(context, RequestActivity::class.java)
        context.startActivity(intent)
    }
}
