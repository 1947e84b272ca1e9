/*
 * Shows the details of one service request. RequestDetails asks BookingViewModel to fetch the
 * project by id, and ObserveRequestDetailsResult collects the view model's projectsResult, drawing
 * a loading screen, the details screen or an error handler according to its status.
 * BookingDetailsScreen lays out a toolbar and a scrolling list for a loaded UserRequest. It also
 * watches projectIdResult, so a project id posted there triggers a fresh fetch and is then
 * cleared. StatusBar turns the request's vendor lists and status string into a four-step progress
 * row with a collapsible summary, and ConnectedVendor renders one connected company as a card
 * whose buttons hand off to the connectedVendor handlers.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.SubcomposeAsyncImage
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.CompanyRequest
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.request.ConnectingLine
import com.fenrelia.consumer.presentation.request.InfoItem
import com.fenrelia.consumer.presentation.request.StatusItem
import com.fenrelia.consumer.presentation.request.StatusLabel
import com.fenrelia.consumer.presentation.request.UserSummary
import com.fenrelia.consumer.presentation.ui.components.ExpandableText
import com.fenrelia.consumer.presentation.ui.components.OutlinedButton
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.badgeGreen
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceExtraLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.trueWhite
import com.fenrelia.consumer.presentation.util.helpers.DateHelper
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * Entry point for the screen, taking the id of the request to load. bookingViewModel defaults to a
 * Hilt-provided instance scoped to the current ViewModelStoreOwner and is passed down unchanged,
 * so the fetch and the observed result go through the same instance. showAction is only forwarded
 * to the toolbar.
 */
@ExperimentalMaterial3Api
@Composable
fun RequestDetails(
    requestId: String,
    navController: NavController,
    sessionManager: SessionManager,
    bookingViewModel: BookingViewModel = hiltViewModel(),
    showAction: Boolean = false
) {

    // Keyed on Unit, so the fetch runs once when this enters composition and not on each
    // recomposition. A different requestId arriving while the composable stays on screen does not
    // start a new fetch.
    LaunchedEffect(Unit) {
        bookingViewModel.getProject(requestId)
    }
    // What is drawn depends only on the view model's result state, so the first frames show
    // whatever projectsResult currently holds until the fetch above updates it.
    ObserveRequestDetailsResult(
        requestId, navController, bookingViewModel, sessionManager,
        showAction
    )
}

/**
 * Lays out a loaded project, or shows a loading screen while an id posted to projectIdResult is
 * being turned into a refetch.
 */
@ExperimentalMaterial3Api
@Composable
fun BookingDetailsScreen(
    project: UserRequest, navController: NavController, bookingViewModel: BookingViewModel,
    sessionManager: SessionManager,
    showAction: Boolean = false
) {
    // Captured here because composition locals can only be read inside a composable, then handed
    // to BookingDetailsItem for later use.
    val context = LocalContext.current
    val recommendedVendors = project.recommendedVendors
    // observeAsState bridges the LiveData into Compose state, so each newly posted id recomposes
    // this function.
    val projectIdFromCallback by bookingViewModel.projectIdResult.observeAsState()
    // A non-empty id acts as a one-shot signal. For example, when "abc" is posted, this branch
    // shows LoadingScreen and the effect below fetches "abc". Posting null afterwards flips this
    // check back, so the details are drawn again. Null and empty ids both fall through to the
    // details.
    if (!projectIdFromCallback.isNullOrEmpty()) {
        // Keying on the id means a different id posted while the loading branch is showing
        // restarts the effect, while recompositions with the same id do not refetch.
        LaunchedEffect(projectIdFromCallback) {
            projectIdFromCallback?.let {
                bookingViewModel.getProject(it)
                // Clearing the signal after requesting the fetch is what lets the screen leave the
                // loading branch; without it the loading screen would stay. postValue hands the
                // value to the main thread asynchronously, so the loading screen remains until
                // that delivery recomposes this function.
                bookingViewModel._projectIdResult.postValue(null)
            }
        }
        LoadingScreen()
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Falls back to a blank title when the project has no service or the service has no
            // name.
            StandardToolbar(
                navController = navController, title = project.service?.name ?: "",
                showBackArrow = true,
                showAction = showAction
            )
            // All details sit in a single item, so the list scrolls them as one block rather than
            // composing parts of it lazily.
            LazyColumn {
                item {
                    BookingDetailsItem(
                        project,
                        sessionManager,
                        recommendedVendors,
                        navController,
                        bookingViewModel,
                        context
                    )
                }
            }
        }
    }


}

/**
 * Shows when the request was made, then a four-step progress row derived from the project's vendor
 * lists and status, then a toggle that reveals the location summary.
 */
@Composable
fun StatusBar(project: UserRequest, sessionManager: SessionManager) {
    // true means the summary is collapsed. The flag survives recompositions but starts collapsed
    // again whenever StatusBar leaves and re-enters composition.
    var arrowState by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(spaceMedium)
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Requested on ${
                DateHelper.dayWithMonthFormat(project.createdOn)
            } at ${DateHelper.timeFormat(project.createdOn)}",
            modifier = Modifier.padding(bottom = 20.dp),
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
        )
        // Progress steps: professionals, requested, connected, completed
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Step one is checked as soon as either recommendedVendors or connectedCompanies has
            // entries; a null list and an empty list both count as none. For example, two
            // recommended vendors and no connected companies give a green check here while the
            // later steps stay gray.
            StatusItem(
                if ((project.recommendedVendors.isNullOrEmpty() && project.connectedCompanies.isNullOrEmpty())) {
                    R.drawable.ic_outline_radio_button_unchecked_24
                } else {
                    R.drawable.baseline_check_circle
                },
                if (project.recommendedVendors.isNullOrEmpty() && project.connectedCompanies.isNullOrEmpty()) {
                    Color.Gray
                } else {
                    badgeGreen
                },
                modifier = Modifier
            )
            // The three connecting lines all have the same weight, so they split the row's
            // leftover width equally between the status items.
            ConnectingLine(
                Modifier.weight(.66f),
                if (
                    (project.connectedCompanies.isNullOrEmpty())
                ) {
                    Color.Gray
                } else {
                    badgeGreen
                }
            )
            // Steps two and three, and the two lines leading to them, all use the same single test
            // on connectedCompanies, so they always turn green together.
            StatusItem(
                if (
                    (project.connectedCompanies.isNullOrEmpty())
                ) {
                    R.drawable.ic_outline_radio_button_unchecked_24
                } else {
                    R.drawable.baseline_check_circle
                },
                if (
                    (project.connectedCompanies.isNullOrEmpty())
                ) {
                    Color.Gray
                } else {
                    badgeGreen
                }, modifier = Modifier
            )
            ConnectingLine(
                Modifier.weight(.66f),
                if (
                    (project.connectedCompanies.isNullOrEmpty())
                ) {
                    Color.Gray
                } else {
                    badgeGreen
                }
            )
            StatusItem(
                if (
                    (project.connectedCompanies.isNullOrEmpty())
                ) {
                    R.drawable.ic_outline_radio_button_unchecked_24
                } else {
                    R.drawable.baseline_check_circle
                },
                if (
                    (project.connectedCompanies.isNullOrEmpty())
                ) {
                    Color.Gray
                } else {
                    badgeGreen
                }, modifier = Modifier
            )
            // The last line and step compare requestStatus to "COMPLETED" case-sensitively, so a
            // status of "completed" leaves them gray. This test does not look at the vendor lists,
            // so the final step can be green while earlier steps are gray.
            ConnectingLine(
                Modifier.weight(.66f),
                if (project.requestStatus.equals("COMPLETED", ignoreCase = false)) {
                    badgeGreen
                } else {
                    Color.Gray
                }
            )
            StatusItem(
                if (project.requestStatus.equals("COMPLETED", ignoreCase = false)) {
                    R.drawable.baseline_check_circle
                } else {
                    R.drawable.ic_outline_radio_button_unchecked_24
                },
                if (project.requestStatus.equals("COMPLETED", ignoreCase = false)) {
                    badgeGreen
                } else {
                    Color.Gray
                }, modifier = Modifier
            )
        }
        // SpaceBetween spreads the four labels across the full width, so the first and last sit at
        // the row's edges.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            StatusLabel("Professionals", alignment = Alignment.Start)
            StatusLabel("Requested", alignment = Alignment.Start)
            StatusLabel("Connected", alignment = Alignment.End)
            StatusLabel("Completed", alignment = Alignment.End)
        }
        // Tapping anywhere in this row, on the text or the arrow, flips arrowState. The label and
        // the icon both read that flag, so they always match whether the summary below is open.
        Row(
            modifier = Modifier.clickable {
                arrowState = !arrowState
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = if (arrowState) {
                    "Read summary"
                } else {
                    "Close summary"
                },
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterVertically)
                    .padding(end = spaceSmall),
                color = seed,
                style = MaterialTheme.typography.bodySmall
            )
            Icon(
                painter = if (arrowState) {
                    painterResource(id = R.drawable.baseline_keyboard_arrow_down_24)
                } else {
                    painterResource(id = R.drawable.baseline_keyboard_arrow_up_24)
                },
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                tint = seed
            )
        }
        // The summary is only in composition while expanded. A missing location name is shown as
        // "Not found".
        if (!arrowState) {
            Column(
                Modifier.padding(top = spaceSmall),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                UserSummary(
                    "Location",
                    project.locationName ?: "Not found",
                )
            }
        }
    }
}

/**
 * Renders one connected company as a bordered card: logo, name and rating, a short request
 * description, and five actions. Each action is wired to a connectedVendor handler that receives
 * the company together with the parent project.
 */
@Composable
fun ConnectedVendor(
    project: UserRequest,
    connectedCompany: CompanyRequest,
    sessionManager: SessionManager,
    navController: NavController,
    bookingViewModel: BookingViewModel
) {
    val context = LocalContext.current
    // company may be null, so reads of it below go through safe calls.
    val companyData = connectedCompany.company
    Card(
        colors = CardDefaults.cardColors(containerColor = trueWhite),
        modifier = Modifier
            .fillMaxWidth(),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Column(
            modifier = Modifier.padding(spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The logo address is built by joining the company's logoUrl, as a path, onto a
                // fixed host prefix.
                val url = "https://provider.example" + companyData?.logoUrl
                // While the image loads, the loading slot draws EmptyLogoPlaceholder at the same
                // 70 by 70 dp as the final image, so the row keeps its size. FillBounds stretches
                // the logo to that square whatever its aspect ratio.
                SubcomposeAsyncImage(
                    model = url, loading = {
                        EmptyLogoPlaceholder(
                            height = 70.dp,
                            width = 70.dp,
                            icon = com.fenrelia.consumer.R.drawable.ic_tool_logo,
                            padding = spaceExtraLarge
                        )
                    },
                    contentDescription = url,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .width(70.dp)
                        .height(70.dp)
                )
                Spacer(Modifier.width(spaceSmall))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = companyData?.name ?: "",
                        modifier = Modifier.padding(bottom = spaceTiny),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // A company with no summary or rating is shown with a rating of 0.0.
                        val rating = connectedCompany.company?.companySummary?.avgRating ?: 0.0
                        // Thresholds are checked from highest down, so each rating gets at most
                        // one label. For example, 4.7 shows "Exceptional", 4.2 shows "Very good"
                        // and 3.6 shows "Good". A rating of 3.4, or the 0.0 fallback, shows no
                        // label and only the number.
                        if (rating >= 4.5) {
                            Text(
                                text = "Exceptional", modifier = Modifier
                                    .padding(end = spaceTiny),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = badgeGreen,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        } else if (rating >= 4.0) {
                            Text(
                                text = "Very good", modifier = Modifier
                                    .padding(end = spaceTiny),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = badgeGreen,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        } else if (rating >= 3.5) {
                            Text(
                                text = "Good", modifier = Modifier
                                    .padding(end = spaceTiny),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = badgeGreen,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                        // The Double is printed with Kotlin's default formatting, so 4.0 appears
                        // as "4.0" and an average such as 4.333333 prints in full.
                        Text(
                            text = "$rating", modifier = Modifier
                                .padding(end = spaceTiny),
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = badgeGreen,
                                fontWeight = FontWeight.Bold
                            )
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.baseline_grade_24),
                            contentDescription = null, modifier = Modifier
                                .align(Alignment.Top)
                                .size(16.dp),
                            tint = badgeGreen
                        )
                        // The review count is shown in parentheses, with 0 when the company or its
                        // summary is missing. A company with no summary therefore reads as 0.0
                        // (0).
                        Text(
                            text = "(${connectedCompany.company?.companySummary?.totalReviews ?: 0})",
                            modifier = Modifier
                                .padding(start = spaceTiny),
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = badgeGreen,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
            Spacer(Modifier.height(spaceMedium))
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFAFAFA))
                    .padding(spaceSmall),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The description is one bold sentence naming the requested service.
                    // ExpandableText truncates it at three lines.
                    val description =
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(
                                    ("Requested ${project.service?.name} service")
                                )
                            }
                        }
                    ExpandableText(
                        text = description,
                        maxLines = 3,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spaceTiny),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Normal
                        )
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // rowStyle is passed by name here and by position in the next InfoItem.
                        // Both set it to true, so the date and the "Me" tag lay out the same way.
                        InfoItem(
                            DateHelper.dayWithMonthFormat(project.createdOn),
                            painterResource(R.drawable.outline_calendar_today_24),
                            rowStyle = true
                        )
                        Spacer(Modifier.width(spaceMedium))
                        InfoItem("Me", painterResource(R.drawable.outline_account_box_24), true)
                    }
                }
            }
            Spacer(Modifier.height(spaceMedium))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceTiny)
            ) {
                // Both contact buttons have weight 1f, so they split the row evenly. The 5 dp end
                // padding on this one makes the gap between them.
                Button(
                    onClick = {
                        connectedVendorWhatsApp(
                            connectedCompany,
                            context, bookingViewModel, project
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = 5.dp),
                    shape = MaterialTheme.shapes.small,
                    content = {

                        Text(
                            text = "Write to ${connectedCompany.company?.name}",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )

                    }
                )
                Button(
                    onClick = {
                        connectedVendorCall(
                            connectedCompany,
                            context, bookingViewModel, project
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    shape = MaterialTheme.shapes.small,
                    content = {
                        Text(
                            text = "Call ${connectedCompany.company?.name}",
                            style = MaterialTheme.typography.bodyMedium.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceTiny)
            ) {
                // This row uses the same even split as the row above, with the app's
                // OutlinedButton and titles taken from string resources. These navigation actions
                // take navController instead of a context.
                OutlinedButton(
                    onClick = {
                        connectedVendorViewProfile(
                            navController,
                            connectedCompany,
                            project
                        )
                    },
                    title = stringResource(R.string.view_profile),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(end = 5.dp)
                )
                OutlinedButton(
                    onClick = {
                        connectedVendorWriteReview(
                            navController,
                            connectedCompany,
                            project
                        )
                    },
                    title = stringResource(R.string.write_review),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            }
            // Full-width action below the two rows. It has the same horizontal inset, so its edges
            // line up with the buttons above.
            OutlinedButton(
                onClick = {
                    connectedVendorHiredVendors(
                        navController,
                        connectedCompany,
                        project
                    )
                },
                title = stringResource(R.string.hired_vendors),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceTiny)
            )
        }
    }
}

/**
 * Maps the status of the view model's projectsResult to what is drawn: a loading screen, the
 * details screen or an error handler.
 */
@ExperimentalMaterial3Api
@Composable
fun ObserveRequestDetailsResult(
    requestId: String,
    navController: NavController,
    bookingViewModel: BookingViewModel,
    sessionManager: SessionManager,
    showAction: Boolean = false
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Reading
    // .value subscribes this function to the state, so it recomposes on each new result.
    val result = bookingViewModel.projectsResult.collectAsStateWithLifecycle().value
    when (result.status) {
        Status.LOADING -> {
            LoadingScreen()
        }

        // SUCCESS requires projectData to be present: the non-null assertion below throws a
        // NullPointerException when data or projectData is null.
        Status.SUCCESS -> {
            val data = result.data
            val project = data?.projectData
            BookingDetailsScreen(
                project = project!!,
                navController = navController,
                bookingViewModel = bookingViewModel,
                sessionManager = sessionManager,
                showAction = showAction
            )
        }

        // Only an error that carries an errorResponse draws anything. An ERROR result without one
        // leaves this area blank.
        Status.ERROR -> {
            val data = result.data
            data?.errorResponse?.let {
                HandleErrorResponse(it)
            }
        }
    }
}
