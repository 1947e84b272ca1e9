/*
 * A single stateless instance that NavigationContent assigns to bookingRequestIdArgument; with
 * StringType the value reaches the entry's arguments as a String.
 */
package com.fenrelia.consumer.presentation.util

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declares a navigation argument as a string. Used as a NavArgumentBuilder configuration lambda.
 */
object BookingRequestIdNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply { type = NavType.StringType }
    }
}
