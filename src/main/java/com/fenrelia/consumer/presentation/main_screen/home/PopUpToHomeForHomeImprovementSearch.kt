/*
 * NavigateToSearchFromHomeImprovement passes this as its options; popUpTo targets the Home route
 * and is configured by KeepHomeForHomeImprovementSearch.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Clears everything above the Home route while leaving Home on the stack.
 */
internal object PopUpToHomeForHomeImprovementSearch : (androidx.navigation.NavOptionsBuilder) -> Unit {
    override fun invoke(options: androidx.navigation.NavOptionsBuilder) {
        options.popUpTo(
            com.fenrelia.consumer.presentation.util.Screen.HomeScreen.route,
            KeepHomeForHomeImprovementSearch
        )
    }
}
