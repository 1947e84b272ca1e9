/*
 * Adapts the payment list to a navigation destination, passing the controller and session manager
 * fixed at construction each time Content composes.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.payment.PaymentList
import com.fenrelia.consumer.session.SessionManager

internal class PaymentListDestination(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(backStackEntry: NavBackStackEntry, it: AnimatedContentScope) {
        // The entry and animation scope are not read, so route arguments do not change what is
        // shown.
        PaymentList(controller, manager)
    }
}
