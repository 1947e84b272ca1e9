package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.PopUpToBuilder

/**
 * Pop-up setting that turns inclusive off, so the target destination stays on the back stack.
 */
internal object PopUpToInclusiveFalse : (PopUpToBuilder) -> Unit {
    override fun invoke(action: PopUpToBuilder) {
        action.inclusive = false
    }
}
