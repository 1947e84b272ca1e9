/*
 * Renders the company detail screen for a navigation destination, using the held nav controller
 * and session manager. Content reads two string arguments from the back-stack entry and hands them
 * on.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.company.Company
import com.fenrelia.consumer.session.SessionManager

class CompanyDetailRoute(
    private val controller: NavHostController,
    private val manager: SessionManager
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // Both arguments must be present. A missing bundle or key throws NullPointerException
        // through !!.
        val requestId = backStackEntry.arguments!!.getString("requestId")!!
        val companyUname = backStackEntry.arguments!!.getString("companyUname")!!

        // isLoggedIn is passed as false here, whatever the session holds.
        Company(
            requestId = requestId,
            companyUname = companyUname,
            navController = controller,
            sessionManager = manager,
            isLoggedIn = false
        )
    }
}
