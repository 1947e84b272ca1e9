/*
 * Click action that moves to the request screen by adding the request's uid as a path segment. For
 * uid 42, the route is the RequestScreen route followed by /42.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.presentation.util.Screen

internal class OpenRequestDetails(

    private val controller: NavController,
    private val item: MiniUserRequest,

    ) : () -> Unit {

    override fun invoke() {
        controller.navigate(route = "${Screen.RequestScreen.route}/${item.uid}")
    }
}
