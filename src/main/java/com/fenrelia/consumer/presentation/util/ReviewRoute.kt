/*
 * Renders the review screen for a navigation destination. Content reads the request and company
 * ids as longs from the back-stack arguments and hands them to Review along with the held
 * controller and session manager.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.review.Review
import com.fenrelia.consumer.session.SessionManager

class ReviewRoute(
    private val controller: NavHostController,
    private val manager: SessionManager
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // getLong returns 0 for a missing key, so absent ids reach Review as 0.
        val requestId = backStackEntry.arguments!!.getLong("requestId")
        val companyId = backStackEntry.arguments!!.getLong("companyId")

        // requestId is passed as vendorRequestId, and companyId as request_id.
        Review(
            vendorRequestId = requestId,
            request_id = companyId,
            navController = controller,
            sessionManager = manager
        )
    }
}
