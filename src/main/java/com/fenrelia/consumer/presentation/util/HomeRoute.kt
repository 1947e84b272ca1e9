/*
 * Renders the home screen with the held session manager and nav controller. It reads no back-stack
 * arguments.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.main_screen.home.HomeScreenNew
import com.fenrelia.consumer.session.SessionManager

class HomeRoute(
    private val manager: SessionManager,
    private val controller: NavHostController
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // Runs each time Content composes, before HomeScreenNew. Its result is not used here.
        manager.getCityFromDataStore()

        HomeScreenNew(
            navController = controller,
            sessionManager = manager,
        )
    }
}
