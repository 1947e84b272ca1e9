/*
 * Adapts the requests observation screen to a navigation destination, with the controller and
 * session manager captured at construction.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.main_screen.request.ObserveRequestsScreen
import com.fenrelia.consumer.session.SessionManager

internal class RequestsDestination(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // Each composition of Content calls the screen again with these same two objects; the
        // entry and scope parameters are not read.
        ObserveRequestsScreen(controller, manager)
    }
}
