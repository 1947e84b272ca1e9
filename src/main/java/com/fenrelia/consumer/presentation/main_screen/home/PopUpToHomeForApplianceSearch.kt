/*
 * NavOptions used by NavigateToSearchFromAppliance: the pop target is the Home route, and
 * KeepHomeForApplianceSearch makes the pop non-inclusive.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Pops back to the Home route so Home stays the base of the back stack.
 */
internal object PopUpToHomeForApplianceSearch : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route,
            KeepHomeForApplianceSearch
        )
    }
}
