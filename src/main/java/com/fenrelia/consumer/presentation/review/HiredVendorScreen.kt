/*
 * Shows the review step for a booking request. HiredVendor asks the BookingViewModel once for
 * hired-vendor data. ObserveHiredVendorResult watches the view model's projectsResult and shows a
 * loading screen, the error handler or HiredVendorScreen. HiredVendorScreen lists the companies
 * hired for the request; tapping a company opens its review route, while an entry whose id is -1
 * swaps the list for a checklist of reasons for hiring others. The checked reasons are joined into
 * one string, sent through the view model, and the screen then navigates back.
 */
package com.fenrelia.consumer.presentation.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.HiredVendors
import com.fenrelia.consumer.data.remote.requests.FeedBackForm
import com.fenrelia.consumer.domain.models.ProjectsData
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

import unnamed.StatusBar

/**
 * Entry point for the screen; the fetch it starts reports back only through projectsResult, which
 * ObserveHiredVendorResult turns into UI.
 */
@ExperimentalMaterial3Api
@Composable
fun HiredVendor(requestId:Long,companyId:Long,navController: NavController, sessionManager: SessionManager, model: BookingViewModel =  hiltViewModel()){
    // Keyed on Unit, so the fetch runs once when this composable enters composition and is not
    // repeated on recomposition, even if requestId or companyId change while it stays shown.
    LaunchedEffect(Unit, block = {
        model.getHiredVendorsData(requestId,companyId)
    })
    ObserveHiredVendorResult(sessionManager,navController,model)
}

/**
 * Draws one of two views, picked by showReasons: the list of hired companies, or the reason
 * checklist with its Done button.
 */
@ExperimentalMaterial3Api
@Composable
fun HiredVendorScreen(hiredVendors: HiredVendors, navController: NavController, bookingViewModel: BookingViewModel, sessionManager: SessionManager) {
    val context = LocalContext.current
    val userRequest = hiredVendors.userRequest
    // Holds the checked reasons in the order they were ticked, since each tick appends. Ticking
    // "High prices" and then "Late response" later sends "High prices, Late response". It survives
    // recomposition but is lost if this screen leaves composition.
    val selectedReasons = remember { mutableStateOf<List<String>>(emptyList())}
    // These labels are both shown next to the checkboxes and sent verbatim as the feedback text.
    val reasons:List<String> = listOf("Late response","High prices","Not looking currently")
    val showReasons = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardToolbar(navController = navController, showBackArrow = true, title="Review")
        // Nothing in this screen sets showReasons back to false; only the card with id -1 sets it
        // true.
        if (showReasons.value==true){
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Requires userRequest to be non-null; a null value throws a NullPointerException
                // here.
                StatusBar(project = userRequest!!, sessionManager )
                Spacer(modifier = Modifier.width(spaceMedium))
                Column(
                    Modifier.background(Color.White)
                ) {
                    reasons.forEach { reason ->
                        val reasonTextStyle =
                            MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                        // Read from the selection list on every recomposition, so each checkbox
                        // follows selectedReasons rather than holding its own state.
                        val isChecked = selectedReasons.value.contains(reason)
                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = spaceLarge,
                                vertical = spaceSmall
                            ),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(reason,
                                modifier = Modifier.padding(start = spaceSmall),
                                style = reasonTextStyle,
                                textAlign = TextAlign.Center
                            )
                            // Unticking removes the reason by value. Re-ticking appends it again
                            // at the end, which changes its place in the joined text.
                            Checkbox(
                                checked = isChecked,
                                onCheckedChange = { checked ->
                                    if (checked) {
                                        // Add to selected reasons
                                        selectedReasons.value = selectedReasons.value + reason
                                    } else {
                                        // Remove from selected reasons
                                        selectedReasons.value = selectedReasons.value - reason
                                    }
                                }
                            )
                        }
                        Spacer(modifier = Modifier.height(spaceTiny))

                        HorizontalDivider(color = md_theme_light_background)
                    }
                    Column (
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = spaceLarge, vertical = spaceMedium), verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start){
                        // Enabled only while at least one reason is ticked, so an empty feedback
                        // string is never sent from here.
                        Button(
                            onClick = {
                                val companyIds = hiredVendors.company?.id?.toLong() ?: return@Button
                                val requestIds = hiredVendors.userRequest?.id?.toLong() ?: return@Button
                                bookingViewModel.updateReasonForHiringOthers(
                                    projectId = requestIds,
                                    requestId = companyIds,
                                    feedBackForm = FeedBackForm(feedbackReasons = selectedReasons.value.joinToString(", ")),
                                    context = context
                                )
                                navController.navigateUp()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = selectedReasons.value.isNotEmpty(),
                            shape = MaterialTheme.shapes.large
                        ) {
                            Text(text = "Done")
                        }
                    }

                }
            }
        }
        else{
            // A header item with the status bar comes first, then one card per hired company.
            // companiesHired must be non-null. Its ids are used as keys, and LazyColumn requires
            // keys to be unique, so two companies with the same id would fail.
            LazyColumn(content = {
                item {
                    StatusBar(project = userRequest!!, sessionManager )
                    Spacer(modifier = Modifier.width(spaceMedium))
                }
                items(hiredVendors.companiesHired!!, key = {"${it.id}"}) {name ->
                    Card(
                        onClick = {
                            if (name.id ==-1L){ showReasons.value =true}else{
                            // With company id 12 and request id 34, this opens "<RequestScreen
                            // route>/company/12/request/34/review". If userRequest is null, the
                            // text "null" ends up in the route.
                            navController.navigate("${Screen.RequestScreen.route}/company/${name.id}/request/${userRequest?.id}/review") {
                                // Pops every destination above SplashScreen before navigating,
                                // while keeping SplashScreen itself on the back stack.
                                popUpTo(Screen.SplashScreen.route) { inclusive = false }
                            }}
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(0.dp),
                        colors = CardDefaults.cardColors(
                            containerColor = Color.White
                        ),
                    ) {
                        Column(
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = spaceLarge,
                                        vertical = spaceMedium
                                    ),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Requires a non-null company name; the weight lets long names
                                // wrap while the arrow stays at the row's end.
                                Text(
                                    text = name.name!!,
                                    modifier = Modifier.weight(1f),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontWeight = FontWeight.Normal
                                    )
                                )
                                Spacer(modifier = Modifier.width(spaceMedium))
                                Image(
                                    painter = painterResource(R.drawable.ic_arrow_right),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    contentScale = ContentScale.Fit,
                                )
                            }
                            Spacer(modifier = Modifier.height(spaceTiny))
                            HorizontalDivider(color = md_theme_light_background)
                        }
                    }
                }
            })
        }
    }
}

/**
 * Maps the view model's shared result state to UI. Any screen that calls getHiredVendorsData
 * relies on this function to show the outcome.
 */
@ExperimentalMaterial3Api
@Composable
fun ObserveHiredVendorResult(sessionManager: SessionManager, navController: NavController, bookingViewModel: BookingViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates made while the app is in the background show when it returns to the foreground.
    val apiResult by bookingViewModel.projectsResult.collectAsStateWithLifecycle()

    when (apiResult.status) {
        Status.LOADING -> LoadingScreen()
        Status.SUCCESS -> {
            // The cast throws ClassCastException if the data is a non-null value of another type.
            // Null data or a null hiredVendorsData shows nothing below the loading step.
            val data = apiResult.data as ProjectsData?
            val vendorId = data?.hiredVendorsData

            vendorId?.let { HiredVendorScreen(hiredVendors = it, navController,bookingViewModel, sessionManager) }
        }
        // An error whose data or errorResponse is null leaves the area blank; only a present
        // errorResponse reaches HandleErrorResponse.
        Status.ERROR -> {
            val data = apiResult.data as ProjectsData?
            data?.errorResponse?.let {
                HandleErrorResponse(it)
            }

        }
    }
}
