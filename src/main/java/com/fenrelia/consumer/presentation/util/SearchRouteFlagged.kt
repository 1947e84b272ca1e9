/*
 * Shows the same search screen as SearchRoute with the same controller and session manager, the
 * only difference being that true is passed as Search's third argument.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenrelia.consumer.presentation.search.Search
import com.fenrelia.consumer.session.SessionManager

class SearchRouteFlagged(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(it: NavBackStackEntry, scope: AnimatedContentScope) {
        Search(controller, manager, true)
    }
}
