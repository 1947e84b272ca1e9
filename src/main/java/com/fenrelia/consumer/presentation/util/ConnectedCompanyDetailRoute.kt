/*
 * Renders the company page for a connected company. connectedContent builds one instance when the
 * graph is built. On each composition, the destination reads requestId and companyUname from the
 * back stack entry's arguments and hands them, with the controller and session, to Company. The
 * AnimatedContentScope parameter only fits the shape of the content lambda that NavigationContent
 * returns.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenrelia.consumer.presentation.company.Company
import com.fenrelia.consumer.session.SessionManager

/**
 * Screen content for a company detail destination, built from two string arguments of the back
 * stack entry.
 */
class ConnectedCompanyDetailRoute(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(it: NavBackStackEntry, scope: AnimatedContentScope) {
        // Both arguments must be present in the route; a missing one throws here rather than
        // reaching Company.
        val requestId = it.arguments!!.getString("requestId")!!
        // companyUname is read with getString, so its argument must be declared StringType, as
        // ConnectedCompanyUnameNavArgument does.
        val companyUname = it.arguments!!.getString("companyUname")!!

        // The trailing null, true, false are passed positionally, so their order must match the
        // parameters of Company.
        Company(requestId, companyUname, controller, manager, null, true, false)

    }
}
