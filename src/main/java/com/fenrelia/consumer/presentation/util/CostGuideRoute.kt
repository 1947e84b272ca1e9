/*
 * Opens the cost guide for the service named by the entry's serviceUname argument.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenrelia.consumer.presentation.cost_summary.CostGuideData
import com.fenrelia.consumer.session.SessionManager

class CostGuideRoute(private val controller: NavHostController, private val manager: SessionManager) {
    @Composable
    fun Content(it: NavBackStackEntry, scope: AnimatedContentScope) {
        // Both the arguments bundle and the serviceUname string are forced non-null, so navigating
        // here without that argument throws.
        val serviceUname = it.arguments!!.getString("serviceUname")!!

        CostGuideData(-1, serviceUname, controller, manager)

    }
}
