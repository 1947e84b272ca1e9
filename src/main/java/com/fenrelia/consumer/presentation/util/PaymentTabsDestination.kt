/*
 * Adapts the payment tabs screen to a navigation destination, passing by name the controller and
 * session manager it was built with.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.main_screen.payment.PaymentTabs
import com.fenrelia.consumer.session.SessionManager

internal class PaymentTabsDestination(
    private val controller: NavHostController,
    private val manager: SessionManager
) {
    /**
     * The opt-in lets this function use experimental foundation APIs without tripping the
     * compiler's opt-in requirement.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // The back-stack entry and scope are ignored, so every entry shows the same tabs.
        PaymentTabs(navController = controller, sessionManager = manager)
    }
}
