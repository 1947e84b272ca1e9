/*
 * Unregisters the back-press callback when the owning Compose effect is disposed.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.runtime.DisposableEffectResult

internal class CallbackDisposable(
    private val callback: BackPressCallback,
): DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
