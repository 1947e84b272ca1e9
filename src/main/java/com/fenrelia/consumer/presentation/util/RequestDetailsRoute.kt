/*
 * Renders the request details screen. Content reads the requestId string argument from the
 * back-stack entry and passes it on with the held controller and session manager.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.session.SessionManager
import unnamed.RequestDetails

class RequestDetailsRoute(
    private val controller: NavHostController,
    private val manager: SessionManager
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // The argument must be a present string. A null bundle or value throws
        // NullPointerException through !!.
        val requestId = backStackEntry.arguments!!.getString("requestId")!!

        RequestDetails(
            requestId = requestId,
            navController = controller,
            sessionManager = manager
        )
    }
}
