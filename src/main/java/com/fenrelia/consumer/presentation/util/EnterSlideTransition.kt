/*
 * Supplies the entering animation for navigation as a reusable function object that takes the
 * transition scope and returns a slide.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

internal object EnterSlideTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Slides toward the End edge over 700 ms with tween's default easing, and always returns a
        // transition even though the type allows null.
        return scope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Companion.End, animationSpec = tween(700))
    }
}
