/*
 * Produced by SeeAllEventManagementClick; invoke navigates with options from
 * PopUpToHomeForEventManagementSearch.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.NavController

/**
 * Navigates to the search route derived from the Home route and "/search".
 */
internal class NavigateToSearchFromEventManagement(private val navController: NavController) : Function0<Unit> {
    /**
     * If Home is not on the back stack, nothing is popped and search is simply pushed.
     */
    override fun invoke() {
        // Popping to Home first keeps only one search entry above it.
        navController.navigate(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route + "/search",
            PopUpToHomeForEventManagementSearch
        )
    }
}
