/*
 * Adapts the cost guide screen to a navigation destination, keeping the controller and session
 * manager given at construction so Content can pass them on.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.main_screen.cost_summary.CostGuideScreen
import com.fenrelia.consumer.session.SessionManager

internal class CostGuideDestination(
    private val controller: NavHostController,
    private val manager: SessionManager
) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // Neither argument is read, so the screen is the same for every back-stack entry.
        CostGuideScreen(controller, manager)
    }
}
