/*
 * Navigates to the request screen for the first request in the current list, building the route
 * from the screen's base route, a slash and that request's uid.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.presentation.util.Screen

internal class OpenRequestAction(
    private val navigationController: NavController,
    private val requestsListState: State<List<MiniUserRequest>?>,
) : () -> Unit {
    override fun invoke() {
        // The state is read when the action runs, not when it is built, so the list must then be
        // non-null and non-empty; uid "abc" gives route base + "/abc".
        navigationController.navigate(
            Screen.RequestScreen.route + "/" + requestsListState.value!![0].uid
        )
    }
}
