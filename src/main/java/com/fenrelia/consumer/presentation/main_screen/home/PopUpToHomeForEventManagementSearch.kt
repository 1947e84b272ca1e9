/*
 * Options builder for NavigateToSearchFromEventManagement that sets popUpTo on the Home route with
 * KeepHomeForEventManagementSearch as its configuration.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Pops the stack to the Home route so Home stays underneath.
 */
internal object PopUpToHomeForEventManagementSearch : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route,
            KeepHomeForEventManagementSearch
        )
    }
}
