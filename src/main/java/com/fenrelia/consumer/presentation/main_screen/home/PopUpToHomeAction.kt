/*
 * Navigation options that pop the back stack down to the home screen while leaving home itself on
 * the stack.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.NavOptionsBuilder

import com.fenrelia.consumer.presentation.util.Screen

internal object PopUpToHomeAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(action: NavOptionsBuilder) {
        action.popUpTo(Screen.HomeScreen.route, PopUpToInclusiveFalse)
    }
}
