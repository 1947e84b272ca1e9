/*
 * Builds the navigation host for the payment flow, where two destinations share one route prefix:
 * the bare route opens the payment screen, and the route followed by a transaction id opens that
 * transaction's details. Both screens receive the same controller and session manager, so
 * navigating between them keeps one back stack and one session.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.fenrelia.consumer.presentation.payment.PaymentDetails
import com.fenrelia.consumer.presentation.payment.PaymentScreen
import com.fenrelia.consumer.presentation.payment.PaymentViewModel
import com.fenrelia.consumer.session.SessionManager

import kotlin.ExperimentalStdlibApi

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@ExperimentalMaterial3Api
@Composable
@ExperimentalStdlibApi
fun PaymentNavigation(navController: NavHostController, paymentViewModel: PaymentViewModel, sessionManager: SessionManager) {
    // The host opens on the bare payment route, so the details screen is reached only by
    // navigating with an id appended.
    NavHost(navController = navController, startDestination = Screen.DoPaymentScreen.route){
        composable(Screen.DoPaymentScreen.route){
            PaymentScreen(navController, paymentViewModel, sessionManager)
        }
        // Only a segment that parses as a Long matches, so "do_payment_screen/42" yields id 42.
        composable(
            route = Screen.DoPaymentScreen.route + "/{transactionId}",
            arguments = listOf(
                navArgument("transactionId") { type = NavType.LongType }
            )
        ) {
            // The !! throws if the entry carries no arguments bundle.
            val transactionId = it.arguments?.getLong("transactionId")!!
            // showActions = true: reached from the payment flow, the toolbar offers the home action.
            PaymentDetails(transactionId, navController, sessionManager = sessionManager, showActions = true)
        }
    }
}
