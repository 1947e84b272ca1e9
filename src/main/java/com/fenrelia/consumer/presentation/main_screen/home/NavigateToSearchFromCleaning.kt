/*
 * Handler returned by SeeAllCleaningClick; invoking it navigates once and uses
 * PopUpToHomeForCleaningSearch for the back-stack options.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.NavController

/**
 * Opens the search route, built as the Home route plus "/search", with Home kept as the pop
 * target.
 */
internal class NavigateToSearchFromCleaning(private val navController: NavController) : Function0<Unit> {
    /**
     * Example: with Home, Search, Detail on the stack, the pop leaves only Home before Search is
     * pushed again.
     */
    override fun invoke() {
        // The route string must match the registered search destination exactly, or navigation
        // fails at runtime.
        navController.navigate(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route + "/search",
            PopUpToHomeForCleaningSearch
        )
    }
}
