/*
 * Do-nothing placeholder for wherever a no-argument callback is required.
 */
package com.fenrelia.consumer.presentation.main_screen.home

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
