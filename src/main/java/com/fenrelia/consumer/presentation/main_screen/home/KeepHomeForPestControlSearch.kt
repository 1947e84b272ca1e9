/*
 * Pop-up configuration for PopUpToHomeForPestControlSearch; it sets inclusive to false, which is
 * also PopUpToBuilder's default.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * With isInclusive false, the Home destination survives the pop and remains reachable with back.
 */
internal object KeepHomeForPestControlSearch : (androidx.navigation.PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: androidx.navigation.PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
