/*
 * Configures a navigation argument builder so the argument is typed as an integer.
 */
package com.fenrelia.consumer.presentation.util

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavIntArgument :  (NavArgumentBuilder) -> Unit{
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}
