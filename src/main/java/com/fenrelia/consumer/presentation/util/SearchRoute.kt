/*
 * Shows the search screen for a navigation destination, forwarding the controller and session
 * manager and passing false as the third argument, where SearchRouteFlagged passes true.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenrelia.consumer.presentation.search.Search
import com.fenrelia.consumer.session.SessionManager

class SearchRoute(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(it: NavBackStackEntry, scope: AnimatedContentScope) {
        Search(controller, manager, false)
    }
}
