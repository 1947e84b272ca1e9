/*
 * Options for NavigateToSearchFromPestControl; popUpTo names the Home route, and
 * KeepHomeForPestControlSearch keeps the pop non-inclusive.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Pops entries above the Home route before the new destination is pushed.
 */
internal object PopUpToHomeForPestControlSearch : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route,
            KeepHomeForPestControlSearch
        )
    }
}
