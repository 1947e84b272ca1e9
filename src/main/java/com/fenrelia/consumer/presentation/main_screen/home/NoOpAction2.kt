/*
 * Another do-nothing no-argument callback, behaving exactly like NoOpAction.
 */
package com.fenrelia.consumer.presentation.main_screen.home

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
