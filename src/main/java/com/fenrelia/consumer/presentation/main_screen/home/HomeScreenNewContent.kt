/*
 * Home body entry point that renders inside a lazy list item by delegating to
 * HomeScreenItemContent and forwarding every state and handle unchanged.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.data.remote.model.Story
import com.fenrelia.consumer.session.SessionManager

/**
 * The home body below the search box, as one lazy item.
 */
@Composable
fun LazyItemScope.HomeScreenNewContent(
    sessionManager: SessionManager?,
    userState: State<List<MiniUserRequest>?>,
    storiesState: State<List<Story>?>,
    popularState: State<List<PopularService>?>,
    navController: NavController,
    context: Context
) {
    // A new HomeScreenItemContent is built on each recomposition and Content is called with it as
    // receiver; a null sessionManager is passed through as it is.
    with(HomeScreenItemContent(sessionManager, userState, storiesState, popularState, navController, context)) {
        Content()
    }
}
