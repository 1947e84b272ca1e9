/*
 * Renders the about page for a navigation destination by passing a fixed title and address to
 * WebViewScreen, together with the navigation controller and session manager the route was built
 * with.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenrelia.consumer.presentation.main_screen.account.WebViewScreen
import com.fenrelia.consumer.session.SessionManager

class AboutUsRoute(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(it: NavBackStackEntry, scope: AnimatedContentScope) {
        WebViewScreen(
            title = "About us",
            url = "https://company.example/about",
            controller, manager
        )
    }
}
