/*
 * Internal stateless singleton assigned to serviceUnameArgument in NavigationContent, keeping the
 * service's uname a string in the entry's arguments.
 */
package com.fenrelia.consumer.presentation.util

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ServiceUnameNavArgument :  (NavArgumentBuilder) -> Unit{
    override fun invoke(builder: NavArgumentBuilder) {
        // Declares the argument as a string, so getString can read it back.
        builder.type = NavType.StringType
    }
}
