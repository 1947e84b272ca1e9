/*
 * Click handler that hands a popular service's name, uname and id to RequestActivity through its
 * shared fields, then launches that activity.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import android.content.Intent
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.presentation.request.RequestActivity

internal class PopularServiceClick(
    private val service: PopularService,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // These are set before the launch because the intent itself carries no extras.
        RequestActivity.serviceName = service.service_name
        RequestActivity.serviceUname = service.service_uname
        RequestActivity.serviceId = service.service_id
        context.startActivity(Intent(context, RequestActivity::class.java))
    }
}
