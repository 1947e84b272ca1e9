/*
 * Click action that opens RequestActivity for one popular service. It copies the service's name,
 * uname and id into RequestActivity's static fields. It then starts the activity with a plain
 * intent that carries no extras.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import android.content.Context
import android.content.Intent

import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.presentation.request.RequestActivity

internal class OpenRequestAction(

    private val item: PopularService,
    private val context: Context,

    ) : () -> Unit {

    override fun invoke() {
        RequestActivity.serviceName = item.service_name
        RequestActivity.serviceUname = item.service_uname
        RequestActivity.serviceId = item.service_id

        val intent = Intent(context, RequestActivity::class.java)
        context.startActivity(intent)
    }

}
