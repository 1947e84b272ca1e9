/*
 * Callable returned by SeeAllApplianceClick; each invoke issues one navigate call whose options
 * come from PopUpToHomeForApplianceSearch.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.NavController

/**
 * Navigates to the Home route plus "/search" and pops down to Home first.
 */
internal class NavigateToSearchFromAppliance(private val navController: NavController) : Function0<Unit> {
    /**
     * The route carries no category, so every see-all handler reaches the same destination.
     */
    override fun invoke() {
        // A renamed Home route changes this path too, since the search path is derived from it.
        navController.navigate(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route + "/search",
            PopUpToHomeForApplianceSearch
        )
    }
}
