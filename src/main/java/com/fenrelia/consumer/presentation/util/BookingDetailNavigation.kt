/*
 * Builds a NavHost whose start route shows the request details for the given requestId. Four
 * further routes share the RequestScreen prefix and differ only in their last path segment:
 * booking, review, hired_vendors and connected. Each of these takes a company key and a request
 * id. It hands the back-stack entry and the composable's animation scope to a route class's
 * Content.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.session.SessionManager
import unnamed.RequestDetails

/**
 * What RequestDetailActivity shows once a pro is connected: the request's details, and the
 * company, review and hired-vendor pages those details open (the same routes and route classes as
 * Navigation).
 */
@Composable
fun BookingDetailNavigation(
    navController: NavHostController,
    bookingViewModel: BookingViewModel,
    sessionManager: SessionManager,
    requestId: String,
    showAction: Boolean
) {
    // The start destination is the route pattern itself; the argument's default supplies the id,
    // so the host opens without a filled-in path.
    NavHost(
        navController = navController,
        startDestination = "${Screen.RequestScreen.route}/{requestId}"
    ) {
        composable(
            route = "${Screen.RequestScreen.route}/{requestId}",
            arguments = listOf(
                navArgument("requestId") {
                    type = NavType.StringType
                    // Defaults to the requestId passed in, so the start route resolves even though
                    // its path carries no id.
                    defaultValue = requestId
                }
            )
        ) {
            // Falls back to the parameter when the entry's bundle has no string for the id.
            RequestDetails(
                it.arguments?.getString("requestId") ?: requestId,
                navController,
                sessionManager,
                bookingViewModel,
                showAction
            )
        }
        // Each argument is configured by an object that acts as a NavArgumentBuilder lambda, such
        // as BookingCompanyUnameNavArgument.
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyUname}/request/{requestId}/booking",
            arguments = listOf(
                navArgument("companyUname", BookingCompanyUnameNavArgument),
                navArgument("requestId", BookingRequestIdNavArgument),
            )
        ) {
            CompanyDetailRoute(navController, sessionManager).Content(it, this)
        }
        // Review and hired-vendor routes key on companyId, while booking and connected key on
        // companyUname; a caller must build the path with the matching key.
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyId}/request/{requestId}/review",
            arguments = listOf(
                navArgument("companyId", ReviewCompanyIdNavArgument),
                navArgument("requestId", ReviewRequestIdNavArgument),
            )
        ) {
            ReviewRoute(navController, sessionManager).Content(it, this)
        }
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyId}/request/{requestId}/hired_vendors",
            arguments = listOf(
                navArgument("companyId", HiredCompanyIdNavArgument),
                navArgument("requestId", HiredRequestIdNavArgument),
            )
        ) {
            HiredVendorRoute(navController, sessionManager).Content(it, this)
        }
        // Same shape as the booking route, but it leads to ConnectedCompanyDetailRoute.
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyUname}/request/{requestId}/connected",
            arguments = listOf(
                navArgument("companyUname", ConnectedCompanyUnameNavArgument),
                navArgument("requestId", ConnectedRequestIdNavArgument),
            )
        ) {
            ConnectedCompanyDetailRoute(navController, sessionManager).Content(it, this)
        }
    }
}
