/*
 * Renders the requested-payment list for a navigation destination. Content reads a long jobId from
 * the back-stack arguments and forwards it with the held controller and session manager.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.payment.RequestedPaymentList
import com.fenrelia.consumer.session.SessionManager

class RequestedPaymentRoute(
    private val controller: NavHostController,
    private val manager: SessionManager
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // An absent key yields 0 from getLong rather than an error.
        val jobId = backStackEntry.arguments!!.getLong("jobId")

        // The jobId value is passed as the userId parameter.
        RequestedPaymentList(
            userId = jobId,
            navController = controller,
            sessionManager = manager,
        )
    }
}
