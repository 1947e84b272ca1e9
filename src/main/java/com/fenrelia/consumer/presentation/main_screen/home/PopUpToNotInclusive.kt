/*
 * Sets a pop-up-to step to keep the target destination on the back stack.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.PopUpToBuilder

internal object PopUpToNotInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = false
    }
}
