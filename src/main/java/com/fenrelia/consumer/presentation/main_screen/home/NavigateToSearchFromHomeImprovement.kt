/*
 * SeeAllHomeImprovementClick returns this; a click runs one navigate call configured by
 * PopUpToHomeForHomeImprovementSearch.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.NavController

/**
 * Opens the Home route plus "/search", popping back to Home first.
 */
internal class NavigateToSearchFromHomeImprovement(private val navController: NavController) : Function0<Unit> {
    /**
     * The instance holds only navController, so it can be reused for repeated clicks.
     */
    override fun invoke() {
        // The search path depends on the Home route string staying in sync with the graph.
        navController.navigate(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route + "/search",
            PopUpToHomeForHomeImprovementSearch
        )
    }
}
