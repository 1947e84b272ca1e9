/*
 * Renders the Requests tab: a toolbar above either the user's request list or an empty state, each
 * followed by popular-service tiles. ObserveRequestsScreen observes the session's cached token and
 * hands off to Requests. Requests loads popular services from the database and, when an auth_token
 * is cached, asks BookingViewModel for projects. Without a token it shows the empty state
 * directly; with one, ObserveProjectsResult maps the projects result's status to a loading screen,
 * the list, or an error followed by the empty state. Popular services reach RequestsScreen through
 * CommonViewModel's LiveData, so they can arrive after the requests themselves.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import android.app.Activity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.TransparentWhiteToGrey10
import com.fenrelia.consumer.presentation.ui.theme.spaceHuge
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * Shows a titled, horizontally scrolling row of popular-service cards on a white background. For a
 * null or empty list it composes nothing at all, so callers can pass the LiveData value before it
 * has loaded.
 */
@Composable
fun PopularServices(services: List<PopularService>?) {
    // Read once for the whole row and passed to every card built by PopularServiceItem.
    val context = LocalContext.current
    if (!services.isNullOrEmpty()) Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .wrapContentHeight()
            .padding(vertical = spaceLarge),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.popular_services),
            modifier = Modifier
                .padding(horizontal = spaceMedium)
                .padding(bottom = spaceTiny),
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = stringResource(id = R.string.popular_services_helper),
            modifier = Modifier.padding(horizontal = spaceMedium),
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
        )
        // Cards are spaced by spaceMedium with zero content padding; the row's own padding insets
        // it from the header texts above.
        LazyRow(
            modifier = Modifier
                .fillMaxSize()
                .padding(all = spaceMedium),
            contentPadding = PaddingValues(
                horizontal = 0.dp, vertical = 0.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // Cards are keyed by service_id, so every popular service in the list needs a distinct
            // id or LazyRow fails on a duplicate key.
            items(
                count = services.size,
                key = ItemKeyAt({ PopularServiceKey(it as PopularService) }, services),
                contentType = ItemContentTypeAt(NoContentType, services)
            ) { index ->
                PopularServiceItem(index, services, context)
            }
        }
    }
}


/**
 * Entry point for the tab. Observing cachedToken through observeAsState subscribes this composable
 * to the session's LiveData, so a token change recomposes it before it defers all rendering to
 * Requests.
 */
@ExperimentalFoundationApi
@ExperimentalStdlibApi
@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@ExperimentalLayoutApi
@Composable
fun ObserveRequestsScreen(navController: NavController, sessionManager: SessionManager) {
    val cachedToken = sessionManager.cachedToken.observeAsState()
    LaunchedEffect(cachedToken.value) {

    }
    Requests(navController, sessionManager)
}

/**
 * Chooses between the signed-out and signed-in views from the session's cached auth_token and
 * starts the loads each view needs. The host context must be an Activity, because the cast result
 * is asserted non-null before being passed on.
 */
@ExperimentalMaterial3Api
@Composable
fun Requests(navController: NavController,
             sessionManager: SessionManager,
             model: BookingViewModel = hiltViewModel()) {
    val mContext = LocalContext.current as? Activity
    // Obtained through hiltViewModel, so it is scoped to the current navigation destination;
    // RequestsScreen observes its popular-service result.
    val commonViewModel: CommonViewModel = hiltViewModel()
    // Runs on entry into composition and again whenever the cached auth_token changes. Popular
    // services are loaded from the database every time, but projects are fetched only when a token
    // with auth_token is cached at that moment.
    LaunchedEffect(key1 = sessionManager.cachedToken.value?.auth_token) {
        (commonViewModel.getPopularServicesFromDb())
        val tokenValue = sessionManager.cachedToken.value
        tokenValue?.auth_token?.let {
            model.getProjects()
        }
    }
    val tokenValue = sessionManager.cachedToken.value
    // With no auth_token the projects result is never observed, so the empty state with popular
    // services is shown even if BookingViewModel still holds an earlier result. Any token with an
    // auth_token goes through ObserveProjectsResult instead.
    when {
        tokenValue?.auth_token == null -> {
            // The null list makes RequestsScreen show its empty state.
            RequestsScreen(navController, null, commonViewModel, mContext!!)
        }
        else -> ObserveProjectsResult(navController, model, commonViewModel, mContext!!)
    }
}

/**
 * Maps BookingViewModel's projects result to a screen: loading shows LoadingScreen, success shows
 * the request list, and error reports the error and then falls back to the empty state.
 */
@ExperimentalMaterial3Api
@Composable
fun ObserveProjectsResult(
    navController: NavController,
    bookingViewModel: BookingViewModel,
    commonViewModel: CommonViewModel,
    mContext: Activity
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and keeps
    // the last value otherwise, so each new status emitted after getProjects recomposes this when.
    val result = bookingViewModel.projectsResult.collectAsStateWithLifecycle().value
    // A status other than LOADING, SUCCESS or ERROR renders nothing, not even the toolbar.
    when (result.status) {
        Status.LOADING -> {
            LoadingScreen()
        }
        Status.SUCCESS -> {
            // A success whose data or projectsData is null reaches RequestsScreen as null and
            // shows the same empty state as an empty list.
            RequestsScreen(navController, result.data?.projectsData, commonViewModel, mContext)
        }
        Status.ERROR -> {
            // HandleErrorResponse runs only when the error carries an errorResponse in its data;
            // either way the empty state is composed after it.
            result.data?.errorResponse?.let {
                HandleErrorResponse(
                    it
                )
            }
            RequestsScreen(navController, null, commonViewModel, mContext)
        }
        else -> {}
    }
}

/**
 * Draws the toolbar and then one of two layouts chosen by listDataSet, with popular services taken
 * from CommonViewModel in both.
 */
@ExperimentalMaterial3Api
@Composable
fun RequestsScreen(
    navController: NavController,
    listDataSet: List<MiniUserRequest>?,
    commonViewModel: CommonViewModel,
    mContext: Activity
) {
    // Filled by getPopularServicesFromDb in Requests; it starts as null, so both layouts below
    // must cope with a missing list.
    val observablePopularServiceResult = commonViewModel.popularServiceResult.observeAsState()
    Column(
        Modifier
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardToolbar(
            navController,
            title = stringResource(id = R.string.requests)
        )
        // Null and empty lists are treated alike: both show the empty state with a search button
        // instead of the LazyColumn.
        if (listDataSet.isNullOrEmpty())
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .padding(all = spaceLarge)
                        .padding(vertical = spaceHuge),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_description_24),
                        contentDescription = stringResource(id = R.string.make_recipe)
                    )
                    Spacer(Modifier.height(spaceTiny))
                    Text(
                        text = "No requests yet!",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(spaceTiny))
                    Text(
                        text = "Start by placing a request now",
                        style = MaterialTheme.typography.bodySmall,
                    )

                    Spacer(Modifier.height(spaceMedium))

                    // Opens the search destination, whose route is HomeScreen's route with
                    // "/search" appended.
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.small,
                        onClick = {
                            navController.navigate(Screen.HomeScreen.route + "/search") {
                                // Avoid multiple copies of the same destination when reselecting the same item
                                launchSingleTop = true
                                // restoreState brings back state saved for this route by an
                                // earlier navigation that saved it; this call pops nothing and
                                // saves no state itself.
                                restoreState = true
                            }
                        }) {
                        Text(text = stringResource(id = R.string.search_for_service))
                    }

                }
                // While this value is null or empty, PopularServices composes nothing, so the
                // empty state ends at the button until services load.
                PopularServices((observablePopularServiceResult.value as List<PopularService>?))
            }
        else
            LazyColumn(
                Modifier
                    .fillMaxSize(),
            ) {
                // Rows are keyed by the request id, so two requests with the same id give a
                // duplicate key, which LazyColumn rejects at runtime.
                items(
                    items = listDataSet,
                    key = RequestIdKey
                ) { item ->
                    RequestItem(
                        miniRequest = item,
                        navController = navController,
                    )
                }
                // Popular services follow the last request in the same scrolling column, so they
                // scroll with the requests rather than staying fixed.
                item {
                    // Captured here so the click handler below can hand it to getRequestNow.
                    val context = LocalContext.current
                    val popularServicesList =
                        (observablePopularServiceResult.value as List<PopularService>?)
                    // Four equal-weight placeholders stand in for the tiles. Because the check is
                    // null-or-empty, a loaded but empty list shows the same placeholders as one
                    // still loading.
                    if (popularServicesList.isNullOrEmpty()) {
                        Row (
                            modifier = Modifier
                                .padding(horizontal = spaceLarge)
                                .padding(bottom = spaceMedium)
                        ) {
                            // Each placeholder draws the TransparentWhiteToGrey10 brush with
                            // small-shape corners and shares the row equally with the others
                            // through weight(1f); the four calls are identical.
                            DummyLoader(loaderHeight = 32.dp,
                                loaderWidth = 62.dp,
                                additionalModifier = Modifier
                                    .background(
                                        brush = TransparentWhiteToGrey10,
                                        shape = MaterialTheme.shapes.small
                                    )
                                    .padding(end = spaceSmall)
                                    .weight(1f)
                            )
                            DummyLoader(loaderHeight = 32.dp,
                                loaderWidth = 62.dp,
                                additionalModifier = Modifier
                                    .background(
                                        brush = TransparentWhiteToGrey10,
                                        shape = MaterialTheme.shapes.small
                                    )
                                    .padding(end = spaceSmall)
                                    .weight(1f)
                            )
                            DummyLoader(loaderHeight = 32.dp,
                                loaderWidth = 62.dp,
                                additionalModifier = Modifier
                                    .background(
                                        brush = TransparentWhiteToGrey10,
                                        shape = MaterialTheme.shapes.small
                                    )
                                    .padding(end = spaceSmall)
                                    .weight(1f)
                            )
                            DummyLoader(loaderHeight = 32.dp,
                                loaderWidth = 62.dp,
                                additionalModifier = Modifier
                                    .background(
                                        brush = TransparentWhiteToGrey10,
                                        shape = MaterialTheme.shapes.small
                                    )
                                    .padding(end = spaceSmall)
                                    .weight(1f)
                            )
                        }

                    } else {
                        // Tiles are laid edge to edge, with no spacedBy arrangement and zero
                        // content padding, unlike the cards in PopularServices.
                        LazyRow(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = spaceLarge)
                                .padding(bottom = spaceMedium),
                            contentPadding = PaddingValues(
                                horizontal = 0.dp, vertical = 0.dp
                            )
                        ) {
                            // Same keying rule as the other popular-service row: service_id must be
                            // unique across popularServicesList.
                            items(items = popularServicesList,
                                key = PopularServiceKey) { item ->
                                BaseServiceTile(item) {
                                    // A null tile starts nothing; otherwise the tile's service is
                                    // handed to RequestActivity, as the popular-service cards do.
                                    getRequestNow(
                                        context = context,
                                        service = it
                                    )
                                }
                            }
                        }
                    }
                }
                // Trailing space after the last item so the final row doesn't sit against the
                // bottom edge.
                item {
                    Spacer(modifier = Modifier.height(spaceMedium))
                }
            }
    }
}
