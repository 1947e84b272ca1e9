/*
 * Passed as the builder lambda by NavigateToSearchFromCleaning; it calls popUpTo on the Home route
 * and lets KeepHomeForCleaningSearch configure the pop.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Nav options that pop the back stack down to the Home route before navigating, so repeated
 * navigation does not stack copies.
 */
internal object PopUpToHomeForCleaningSearch : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route,
            KeepHomeForCleaningSearch
        )
    }
}
