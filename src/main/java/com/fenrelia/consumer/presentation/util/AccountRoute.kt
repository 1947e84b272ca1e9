/*
 * Shows the account screen for a navigation destination by forwarding the controller and session
 * manager given at construction to ObserveAccountScreen; the back stack entry and animation scope
 * are not read.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenrelia.consumer.presentation.main_screen.account.ObserveAccountScreen
import com.fenrelia.consumer.session.SessionManager

class AccountRoute(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(it: NavBackStackEntry, scope: AnimatedContentScope) {
        ObserveAccountScreen(controller, manager)

    }

}
