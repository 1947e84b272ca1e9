/*
 * Builds the nav graph of the request flow, with three destinations that share
 * Screen.RequestScreen.route as a prefix: the bare route for the questions, then "/address" and
 * "/recommendation" appended to it. The caller owns the NavHostController and the
 * BookingViewModel. The questions and recommendation screens get that one view model instance, so
 * answers given on the first are still there on the last. The address screen gets only the
 * controller and the session.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.fenrelia.consumer.presentation.request.AddressScreen
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.request.QuestionsAndAnswersScreen
import com.fenrelia.consumer.presentation.request.RecommendationScreen
import com.fenrelia.consumer.session.SessionManager

/**
 * The request flow of RequestActivity: the service's questions, the address, then the
 * recommended pros (where a signed-out user signs in and the request is submitted).
 */
@Composable
fun BookingNavigation(
    navController: NavHostController,
    bookingViewModel: BookingViewModel,
    sessionManager: SessionManager
) {
    NavHost(
        navController = navController,
        startDestination = Screen.RequestScreen.route
    ) {
        composable(route = Screen.RequestScreen.route) {
            QuestionsAndAnswersScreen(navController, sessionManager, bookingViewModel)
        }
        // Screens must navigate to exactly this concatenated string.
        composable(route = "${Screen.RequestScreen.route}/address") {
            AddressScreen(navController, sessionManager)
        }
        composable(route = "${Screen.RequestScreen.route}/recommendation") {
            RecommendationScreen(navController, bookingViewModel, sessionManager)
        }
    }
}
