/*
 * Pop-up settings that PopUpToHomeForApplianceSearch passes to popUpTo when the appliance see-all
 * opens search.
 */
package com.fenrelia.consumer.presentation.main_screen.home

/**
 * Keeps the Home entry itself on the stack, popping only what lies above it.
 */
internal object KeepHomeForApplianceSearch : (androidx.navigation.PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: androidx.navigation.PopUpToBuilder) {
        popUpTo.inclusive = false
    }
}
