/*
 * PopUpToHomeForEventManagementSearch hands this to popUpTo for the event management see-all.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Keeps Home on the stack rather than popping it as well.
 */
internal object KeepHomeForEventManagementSearch : (androidx.navigation.PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: androidx.navigation.PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
