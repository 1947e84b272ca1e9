/*
 * Internal stateless singleton assigned to connectedRequestIdArgument; unlike the Long-typed hired
 * and review ids, this request id stays a string, as ConnectedCompanyDetailRoute's getString
 * expects.
 */
package com.fenrelia.consumer.presentation.util

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object ConnectedRequestIdNavArgument :  (NavArgumentBuilder) -> Unit{
    override fun invoke(builder: NavArgumentBuilder) {
        // Declares the argument as a string, so it is read back with getString rather than getInt.
        builder.type = NavType.StringType
    }
}
