/*
 * Forwards each system back press to whichever lambda the Compose state holds at that moment, so
 * swapping the lambda needs no re-registration.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

internal class BackPressCallback(
    private val backPressState: State<() -> Unit>,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        backPressState.value.invoke()
    }
}
