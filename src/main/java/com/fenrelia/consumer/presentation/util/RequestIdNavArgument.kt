/*
 * Stateless singleton assigned to requestIdArgument in NavigationContent; StringType keeps the
 * request id a String, so it is read back with getString rather than getLong.
 */
package com.fenrelia.consumer.presentation.util

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a navigation argument as a string. Passed where a NavArgumentBuilder configuration
 * lambda is expected.
 */
object RequestIdNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply { type = NavType.StringType }
    }
}
