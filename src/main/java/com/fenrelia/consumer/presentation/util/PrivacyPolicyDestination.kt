/*
 * Shows the privacy policy as a navigation destination by opening a fixed web address in the
 * shared web-view screen, together with the controller and session manager given at construction.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.main_screen.account.WebViewScreen
import com.fenrelia.consumer.session.SessionManager

internal class PrivacyPolicyDestination(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // Title and address are constants, so the same page loads for every back-stack entry.
        WebViewScreen(
            title = "Privacy policy",
            url = "https://consumer-app.example/policy",
            navController = controller,
            manager = manager
        )
    }
}
