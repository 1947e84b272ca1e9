/*
 * Built by SeeAllPestControlClick; invoke navigates using PopUpToHomeForPestControlSearch for its
 * options.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.NavController

/**
 * Search sits directly on top of Home because the pop to Home runs first.
 */
internal class NavigateToSearchFromPestControl(private val navController: NavController) : Function0<Unit> {
    /**
     * Example: tapping twice leaves Home, Search rather than two search entries.
     */
    override fun invoke() {
        // The path is the Home route with "/search" appended.
        navController.navigate(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route + "/search",
            PopUpToHomeForPestControlSearch
        )
    }
}
