package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.main_screen.cost_summary.CostGuideScreen
import com.fenrelia.consumer.session.SessionManager

/**
 * Destination body for the cost guide screen; the animation scope and back stack entry are unused,
 * so the screen receives nothing beyond the shared controller and session manager.
 */
internal class CostGuideDestination(
    private val controller: NavHostController,
    private val manager: SessionManager
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer?,
        p4: Int
    ) {
        CostGuideScreen(controller, manager)
    }
}
