/*
 * A MutableInteractionSource that drops every interaction: emit does nothing, tryEmit reports
 * success without storing anything, and interactions is an empty flow. An indication collecting it
 * therefore never sees a press, focus or hover.
 */
package com.fenrelia.consumer.util

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * An interaction source that never emits, so clickables using it show no ripple or press state.
 */
class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {}

    override fun tryEmit(interaction: Interaction) = true
}
