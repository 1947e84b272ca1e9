/*
 * Renders the hired-vendor screen for a navigation destination. Content reads the request and
 * company ids as longs from the back-stack entry and forwards them with the held controller and
 * session manager.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.review.HiredVendor
import com.fenrelia.consumer.session.SessionManager

class HiredVendorRoute(
    private val controller: NavHostController,
    private val manager: SessionManager,
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // Bundle.getLong returns 0 for an absent key, so a missing id arrives as 0. Only a null
        // arguments bundle throws.
        val requestId = backStackEntry.arguments!!.getLong("requestId")
        val companyId = backStackEntry.arguments!!.getLong("companyId")

        HiredVendor(
            requestId = requestId,
            companyId = companyId,
            navController = controller,
            sessionManager = manager,
        )

    }
}
