/*
 * Builds the home screen in Compose and wires it to two Hilt view models and an optional
 * SessionManager. On first composition it requests popular services, stories and the remote app
 * version, and requests projects only when a cached auth token exists. The LiveData results are
 * observed as State and passed on to HomeScreenNewContent. The remote version drives a blocking
 * update dialog, the saved city drives either a tappable city header or a forced city picker
 * sheet, and a search box cycles through typed-out placeholder hints. BackPressHandler lets any
 * composable take over the system back button while it is in composition.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager
import kotlinx.coroutines.delay

/**
 * Registers one enabled OnBackPressedCallback with the dispatcher of the current owner. The
 * dispatcher runs the most recently added enabled callback first, so this handler takes over back
 * presses for as long as it stays composed. If no owner supplies a dispatcher, nothing is
 * registered and back presses are not intercepted.
 */
@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {
    // Keeps the remembered callback calling the newest lambda from each recomposition without
    // rebuilding the callback object.
    val currentOnBackPressed by rememberUpdatedState(newValue = onBackPressed)

    // Remembered once so the same instance that is added to the dispatcher is the one removed on
    // dispose.
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                currentOnBackPressed()
            }
        }
    }

    // Keyed on the dispatcher: if it changes, the old effect disposes first, removing the
    // callback, and the callback is then added to the new dispatcher.
    DisposableEffect(backPressedDispatcher) {
        // Add the callback to the dispatcher
        backPressedDispatcher?.addCallback(backCallback)

        // Remove the callback when the effect is disposed
        onDispose {
            backCallback.remove()
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun HomeScreenNew(
    navController: NavController,
    commonViewModel: CommonViewModel = hiltViewModel(),
    bookingViewModel: BookingViewModel = hiltViewModel(),
    sessionManager: SessionManager?
) {
    // Keyed on Unit, so these loads run once each time the screen enters composition, not on every
    // recomposition. With a null sessionManager, as in the preview, the token is null and projects
    // are never requested.
    LaunchedEffect(Unit) {
        commonViewModel.getPopularServicesFromDb()
        commonViewModel.getStoriesData()
        commonViewModel.getAppVersion()
        val authToken = sessionManager?.getCachedToken()?.value?.auth_token
        if (!authToken.isNullOrEmpty()) {
            bookingViewModel.getProjects()
        }
    }
    val context = LocalContext.current
    // The sheet opens straight to full height, and any change to Hidden is refused, so gestures
    // that would hide the sheet are rejected.
    val citySheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { sheetValue ->
            sheetValue != SheetValue.Hidden // Prevent hiding
        }
    )
    val showCitySheet = remember { mutableStateOf(false) }
    // Becomes true when the user taps the city name, which puts the picker sheet into composition;
    // setting it back to false removes the sheet.
    val isCityExpanded = remember { mutableStateOf(false) }
    // Null when there is no sessionManager, which sends the layout into the no-city branch below.
    val currentCity = sessionManager?.getCity()?.observeAsState()
    val recentProjectsResult = bookingViewModel.recentProjectResult.observeAsState()
    val storiesResult = commonViewModel.storiesResult.observeAsState()
    val appVersionResult = commonViewModel.appVersionResult.observeAsState()
    val popularServiceResult =
        commonViewModel.popularServiceResult.observeAsState()
    // Back closes the hosting Activity rather than popping the nav stack; the cast assumes
    // LocalContext is an Activity.
    BackPressHandler { (context as Activity).finish() }

    // Evaluated during composition, so the installed version is read again each time this composes
    // with a non-empty remote version.
    if (!appVersionResult.value.isNullOrEmpty()) {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        if (packageInfo != null) {
            val currentVersion = packageInfo.versionName
            if (!currentVersion.isNullOrEmpty()) {
                // Compares the dot-separated parts one by one as integers, treating missing parts
                // as zero, so "1.2.10" is lower than "1.3.0". Any non-digit part makes this null,
                // and then the dialog never shows.
                val versionOrder = compareVersions(currentVersion, appVersionResult.value!!)

                // A negative result means the installed version is older. For example, installed
                // "1.2" against remote "1.2.1" compares 1 with 1, 2 with 2, then the padded 0 with
                // 1, giving -1, so the dialog shows. Equal or newer versions show nothing.
                if (versionOrder != null && versionOrder < 0) {
                    // The dialog is composed only while the version check fails, so it stays on
                    // screen across recompositions as long as the remote version is newer.
                    AlertDialog(
                        onDismissRequest = { },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    // Handle update button click here
                                    val intent = Intent(Intent.ACTION_VIEW).apply {
                                        data =
                                            Uri.parse("https://play.google.com/store/apps/details?id=com.fenrelia.consumer&pcampaignid=web_share")
                                        // Targets the Play Store app directly; if that package
                                        // is not installed, the link opens in any other handler.
                                        setPackage("com.android.vending")
                                    }
                                    try {
                                        context.startActivity(intent)
                                    } catch (e: ActivityNotFoundException) {
                                        // runCatching swallows the exception if even the
                                        // unrestricted intent finds no handler, so the click then
                                        // does nothing.
                                        runCatching { context.startActivity(intent.setPackage(null)) }
                                    }
                                }
                            ) {
                                androidx.compose.material3.Text("Update")
                            }
                        },
                        dismissButton = {
                            TextButton(
                                onClick = {
                                }
                            ) {
                                androidx.compose.material3.Text("Cancel") // Cancel button
                            }
                        },
                        title = {
                            androidx.compose.material3.Text("New Feature")
                        },
                        text = {
                            androidx.compose.material3.Text("This version of the app is outdated. Please update to the latest version for the best experience.")
                        }
                    )
                }
            }
        }
    }

    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = spaceMedium)
                .padding(top = spaceMedium, bottom = spaceLarge)
        ) {
            // A saved city shows a tappable header with an optional picker. No saved city forces
            // the picker open straight away.
            if (!currentCity?.value.isNullOrEmpty()) {
                if (isCityExpanded.value) {
                    // Show a modal bottom sheet when the dropdown is opened
                    LaunchedEffect(Unit) {
                        // This effect enters composition each time isCityExpanded becomes true, so
                        // cities are fetched again and the sheet is expanded on every opening.
                        commonViewModel.getCities()
                        citySheetState.expand()
                    }
                    // Remembered against the two state holders so the same lambda instance is
                    // reused across recompositions.
                    val onDismiss = remember(showCitySheet, isCityExpanded) {
                        {
                            showCitySheet.value = false
                            isCityExpanded.value = false
                        }
                    }

                    ModalBottomSheet(
                        onDismissRequest = onDismiss,
                        sheetState = citySheetState,
                    ) {
                        if (sessionManager != null) {
                            // Closing only isCityExpanded is enough to drop the sheet, because the
                            // sheet exists only inside that branch.
                            val citySelectListener = remember(isCityExpanded) {
                                {
                                    isCityExpanded.value = false
                                }
                            }

                            Cities(navController, sessionManager, commonViewModel, citySelectListener)
                            // Pass a lambda to set isCityExpanded to false when a city is clicked
                        }
                    }
                }
                // Show the current city
                val annotatedCityText = buildAnnotatedString {
                    append(currentCity?.value ?: "")
                }

                Row(
                    modifier = Modifier.padding(bottom = spaceMedium),
                    verticalAlignment = Alignment.Top
                )
                {
                    // A tap anywhere on the city text opens the picker by flipping isCityExpanded.
                    ClickableText(
                        text = annotatedCityText,
                        modifier = Modifier.padding(end = spaceSmall),
                        style = MaterialTheme.typography.titleMedium,
                        onClick = { isCityExpanded.value = true }
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.baseline_keyboard_arrow_down_24),
                        contentDescription = "Dropdown menu",
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
            } else {
                // If no default city is set, show the modal bottom sheet immediately

                LaunchedEffect(Unit) {
                    // Runs once when this branch enters composition: loads the city list and asks
                    // the sheet state to expand.
                    commonViewModel.getCities()
                    citySheetState.expand()
                }
                if (citySheetState.isVisible) {
                    // Dismissing this sheet finishes the Activity, so without a saved city the
                    // user cannot reach the rest of the screen.
                    ModalBottomSheet(
                        onDismissRequest = {
                            showCitySheet.value = false
                            isCityExpanded.value = false
                            (context as Activity).finish()
                        },
                        sheetState = citySheetState,
                    )
                    {
                        if (sessionManager != null) {
                            // A no-op listener is passed because this branch has no expanded flag
                            // to reset.
                            Cities(navController, sessionManager, commonViewModel, {})
                        }
                    }
                }
            }

            // The whole rounded box is the click target. launchSingleTop keeps a second copy of
            // the search destination off the stack if it is already on top.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(spaceMedium))
                    .clickable { navController.navigate(Screen.HomeScreen.route+"/search") { launchSingleTop = true } }
                    .background(md_theme_light_background),

            ) {
                val placeholders = listOf(
                    "deep house cleaning",
                    "swimming pool services",
                    "electricians",
                    "plumbers",
                    "architects etc."
                )
                // Both values are remembered so the animation position survives recompositions
                // triggered by its own updates.
                val currentIndex = remember { mutableStateOf(0) }
                val animatedPlaceholder = remember { mutableStateOf("") }

                // Reveals one more character every 100 ms, holds the full hint for 1500 ms, then
                // clears it and moves on. "plumbers" (8 characters) takes 800 ms to type plus 1500
                // ms held. After the last hint, index 4 becomes (4 + 1) % 5 = 0, so the list
                // wraps. The loop ends only when the effect leaves composition and its coroutine
                // is cancelled at a delay.
                LaunchedEffect(Unit) {
                    while (true) {
                        val nextPlaceholder = placeholders[currentIndex.value]
                        for (i in 1..nextPlaceholder.length) {
                            delay(100L)
                            animatedPlaceholder.value = nextPlaceholder.substring(0, i)
                        }
                        delay(1500L)
                        currentIndex.value = (currentIndex.value + 1) % placeholders.size
                        animatedPlaceholder.value = ""
                    }
                }

                // While the hint is cleared between words, the text reads "Search for " with only
                // the trailing space styled in seed colour.
                val annotatedSearchText = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color.Black)) {
                        append("Search for")
                    }
                    withStyle(style = SpanStyle(color = seed)) {
                        append(" ${animatedPlaceholder.value}")
                    }
                }
                Row(
                    modifier = Modifier
                        .padding(vertical = spaceMedium)
                        .padding(start = spaceMedium),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.outline_search_24),
                        contentDescription = "Search",
                        modifier = Modifier.padding(end = 10.dp),
                        tint = Color.Black
                    )
                    androidx.compose.material3.Text(
                        text = annotatedSearchText,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Normal
                        ),
                    )
                }
            }
        }
        // A single item holds all of the content. The State objects themselves are passed, so
        // HomeScreenNewContent reads their current values when it composes.
        LazyColumn {
            item {
                HomeScreenNewContent(
                    sessionManager,
                    recentProjectsResult,
                    storiesResult,
                    popularServiceResult,
                    navController,
                    context
                )
            }
        }
    }
}

/**
 * Returns a negative, zero or positive Int, like compareTo, or null. The return inside map exits
 * compareVersions itself, which works because map is inline. An empty string splits to one empty
 * part that fails to parse, so it also gives null. Trailing zero parts do not matter: "1.2" and
 * "1.2.0" compare equal.
 */
private fun compareVersions(current: String, target: String): Int? {
    val a = current.split(".").map { it.toIntOrNull() ?: return null }
    val b = target.split(".").map { it.toIntOrNull() ?: return null }
    for (i in 0 until maxOf(a.size, b.size)) {
        // The first differing part decides the result: "2.0" against "1.9.9" compares 2 with 1 and
        // returns a positive value without looking further.
        val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
        if (diff != 0) return diff
    }
    return 0
}

/**
 * Passes a null sessionManager, so the preview skips the projects request and the Cities calls,
 * and it lands in the no-city branch.
 */
@Preview(showSystemUi = true)
@Composable
fun HomeScreenPreview() {
    HomeScreenNew(rememberNavController(), sessionManager = null)
}
