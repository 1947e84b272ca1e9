package com.fenrelia.consumer.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.fenrelia.consumer.presentation.request.AddressScreen
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.request.QuestionsAndAnswersScreen
import com.fenrelia.consumer.presentation.request.RecommendationScreen
import com.fenrelia.consumer.session.SessionManager
import unnamed.VerifyLoginOtpScreen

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
        composable(route = "${Screen.RequestScreen.route}/address") {
            AddressScreen(navController, sessionManager)
        }
        // Where LoginScreen(isFromRequest = true) sends its user: the code is verified inside the
        // booking, which then goes back to where it was.
        composable(route = "${Screen.RequestScreen.route}/otp") {
            VerifyLoginOtpScreen(navController, sessionManager, bookingViewModel)
            val token = sessionManager.cachedToken.observeAsState()
            LaunchedEffect(token.value?.auth_token) {
                if (token.value?.auth_token != null) navController.popBackStack()
            }
        }
        composable(route = "${Screen.RequestScreen.route}/recommendation") {
            RecommendationScreen(navController, bookingViewModel, sessionManager)
        }
    }
}
