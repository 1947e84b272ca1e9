/*
 * Supplies the leaving animation for navigation as a function object, the counterpart of the
 * entering slide.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object ExitSlideTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Slides out toward the Start edge over 700 ms, matching the entering slide's length, and
        // always returns a transition.
        return scope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Companion.Start, animationSpec = tween(700))
    }
}
