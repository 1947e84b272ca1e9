/*
 * Builders that turn home-screen state and navigation handles into click handlers and lazy-list
 * content, so the layout can wire them by name. Most return an instance of a small callable class
 * and pass State objects rather than their values. StoryCardOnClick reads state.value at click
 * time and copies it into an ArrayList, which is empty when the value is null. It stores that list
 * on the entry that is current before the story route is pushed, and only then navigates.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.data.remote.model.Story
import com.fenrelia.consumer.domain.models.ServicesItem
import com.fenrelia.consumer.presentation.util.Screen

/**
 * The recent request card opens the first request; the list must hold at least one entry.
 */
internal fun ItemCardOnClick(
    navController: NavController,
    userState: State<List<MiniUserRequest>?>
): () -> Unit = OpenRequestAction(navController, userState)

/**
 * Body of the recent request card: the first request's service image.
 */
internal fun ItemCardContent(
    userState: State<List<MiniUserRequest>?>
): @Composable ColumnScope.() -> Unit = {
    with(ServiceImageContent(userState)) { invoke() }
}

/**
 * Story row items; the row is added only once stories have loaded.
 */
internal fun StoriesItems(
    storiesState: State<List<Story>?>,
    navController: NavController
): LazyListScope.() -> Unit = StoryRowContent(storiesState, navController)

/**
 * Popular service row items; the row is added only once popular services have loaded.
 */
internal fun PopularServicesItems(
    popularState: State<List<PopularService>?>,
    context: Context
): LazyListScope.() -> Unit = ServiceRowContent(popularState, context)

/**
 * Hands the tapped story list to the story viewer through this entry's saved state, then opens
 * the story at index.
 */
internal fun StoryCardOnClick(
    controller: NavController,
    state: State<List<Story>?>,
    index: Int
): () -> Unit = {
    controller.currentBackStackEntry?.savedStateHandle?.set("stories", ArrayList(state.value.orEmpty()))
    controller.navigate(Screen.HomeScreen.route + "/stories/" + index)
}

/**
 * Cleaning alone goes through ServicesItemClick instead of a StartRequestActivityFor class.
 */
internal fun CleaningServiceClick(item: ServicesItem, context: Context): () -> Unit =
    ServicesItemClick(item, context)

/**
 * The returned StartRequestActivityForAppliance writes RequestActivity's shared fields from item
 * only when clicked, not when this builder runs.
 */
internal fun ApplianceServiceClick(item: ServicesItem, context: Context): () -> Unit =
    StartRequestActivityForAppliance(item, context)

/**
 * Returns the pest control callable, with item and context held until the click.
 */
internal fun PestControlServiceClick(item: ServicesItem, context: Context): () -> Unit =
    StartRequestActivityForPestControl(item, context)

/**
 * Returns the home improvement callable; nothing runs until it is invoked.
 */
internal fun HomeImprovementServiceClick(item: ServicesItem, context: Context): () -> Unit =
    StartRequestActivityForHomeImprovement(item, context)

internal fun EventManagementServiceClick(item: ServicesItem, context: Context): () -> Unit =
    StartRequestActivityForEventManagement(item, context)

/**
 * All five see-all builders capture only navController. Every category reaches the same Home plus
 * "/search" route with Home kept beneath, so no category is passed to search.
 */
internal fun SeeAllCleaningClick(navController: NavController): () -> Unit =
    NavigateToSearchFromCleaning(navController)

internal fun SeeAllApplianceClick(navController: NavController): () -> Unit =
    NavigateToSearchFromAppliance(navController)

internal fun SeeAllPestControlClick(navController: NavController): () -> Unit =
    NavigateToSearchFromPestControl(navController)

internal fun SeeAllHomeImprovementClick(navController: NavController): () -> Unit =
    NavigateToSearchFromHomeImprovement(navController)

internal fun SeeAllEventManagementClick(navController: NavController): () -> Unit =
    NavigateToSearchFromEventManagement(navController)
