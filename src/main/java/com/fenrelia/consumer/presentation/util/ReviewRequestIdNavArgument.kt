/*
 * Stateless singleton behind reviewRequestIdArgument; like the review company id, the request id
 * is LongType here and read with getLong, not getString.
 */
package com.fenrelia.consumer.presentation.util

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a navigation argument as a Long. Used as a NavArgumentBuilder configuration lambda.
 */
object ReviewRequestIdNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.LongType
        }
    }
}
