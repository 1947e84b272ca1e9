/*
 * Used by PopUpToHomeForHomeImprovementSearch as the popUpTo configuration for home improvement
 * search.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Non-inclusive pop, so the Home entry itself stays on the stack.
 */
internal object KeepHomeForHomeImprovementSearch : (androidx.navigation.PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: androidx.navigation.PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
