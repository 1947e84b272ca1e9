/*
 * Sets up the app's single-activity Compose shell. It picks a start route from the launching
 * intent, builds the navigation host and the five-tab bottom bar, and keeps the push token
 * registered for the signed-in session. The cached session token drives registration. The current
 * back stack entry decides which tab is highlighted and whether the bar shows at all.
 */
package com.fenrelia.consumer

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.fenrelia.consumer.data.remote.requests.AppTokenForm
import com.fenrelia.consumer.domain.models.BottomNavItem
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.ui.components.StandardBottomNavItem
import com.fenrelia.consumer.presentation.ui.components.StandardBottomNavigation
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import com.fenrelia.consumer.presentation.util.Navigation
import com.fenrelia.consumer.presentation.util.Screen
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint

/**
 * Launcher activity. It hosts the main navigation graph, starting at the route passed in the
 * "startDestination" extra (the login screens pass the home route) or at the splash screen, with
 * the bottom navigation shown over the five main tabs. Once someone is signed in, the current push
 * token goes to the backend for them (a failed token fetch sends nothing).
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Created lazily on first use through the Hilt factory from Hilt_MainActivity, and kept across
     * configuration changes in the activity's view model store.
     */
    private val commonViewModel: CommonViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent without the extra, such as a plain launcher start, begins at the splash
        // screen.
        val route = intent.getStringExtra("startDestination") ?: Screen.SplashScreen.route

        // observe(this) delivers only while the activity is at least started and stops on destroy.
        // Every delivered non-empty token starts a fresh token fetch and upload, including the
        // current value redelivered when the observer becomes active again.
        sessionManager.cachedToken.observe(this) { token ->
            if (!token?.auth_token.isNullOrEmpty()) {
                // The fetch completes asynchronously; a failed task is dropped without retry until
                // the session token is delivered again.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) commonViewModel.registerAppToken(AppTokenForm(task.result))
                }
            }
        }

        setContent {
            FenreLiaTheme {
                val navController = rememberNavController()
                // Read as state, so each navigation recomposes this block with the new route.
                val backStackEntry by navController.currentBackStackEntryAsState()
                // Null before the graph has a destination; that matches no tab and hides the bar.
                val currentRoute = backStackEntry?.destination?.route

                // Built inside the composition because stringResource can only be read there, so
                // it is rebuilt on every recomposition.
                val bottomNavItems = listOf(
                    BottomNavItem(
                        route = Screen.HomeScreen.route,
                        unselectedIcon = R.drawable.ic_home,
                        selectedIcon = R.drawable.ic_home_filled,
                        contentDescription = stringResource(id = R.string.home)
                    ),
                    BottomNavItem(
                        route = Screen.RequestsScreen.route,
                        unselectedIcon = R.drawable.ic_bag,
                        selectedIcon = R.drawable.ic_bag_filled,
                        contentDescription = stringResource(id = R.string.requests)
                    ),
                    BottomNavItem(
                        route = Screen.CostGuideScreen.route,
                        unselectedIcon = R.drawable.ic_outline_assessment_24,
                        selectedIcon = R.drawable.ic_outline_assessment_24_filled,
                        contentDescription = stringResource(id = R.string.cost_guide)
                    ),
                    BottomNavItem(
                        route = Screen.PaymentScreen.route,
                        unselectedIcon = R.drawable.baseline_credit_card_24,
                        selectedIcon = R.drawable.baseline_credit_card_24_filled,
                        contentDescription = stringResource(id = R.string.payments)
                    ),
                    BottomNavItem(
                        route = Screen.AccountScreen.route,
                        unselectedIcon = R.drawable.ic_profile,
                        selectedIcon = R.drawable.ic_profile_filled,
                        contentDescription = stringResource(id = R.string.account)
                    ),
                )

                Box(modifier = Modifier.fillMaxSize()) {
                    // Drawn first, so the bottom bar below is layered over the navigation content
                    // within the Box.
                    Navigation(navController, sessionManager, route)

                    // The bar is shown only on the tab destinations, not on the splash or on the
                    // screens opened from a tab.
                    if (bottomNavItems.any { it.route == currentRoute }) {
                        StandardBottomNavigation {
                            bottomNavItems.forEach { item ->
                                StandardBottomNavItem(
                                    label = item.contentDescription,
                                    unselectedPainter = painterResource(
                                        id = item.unselectedIcon ?: item.selectedIcon
                                    ),
                                    selectedPainter = painterResource(id = item.selectedIcon),
                                    selected = currentRoute == item.route,
                                    alertCount = item.alertCount,
                                    onClick = {
                                        if (currentRoute != item.route) {
                                            navController.navigate(item.route) {
                                                // Pops everything above home without removing home
                                                // itself, so Back from any tab returns to home.
                                                // Example: home, then requests, then payments leaves
                                                // the stack as home, payments.
                                                popUpTo(Screen.HomeScreen.route)
                                                // Stops a second copy of the same route from being
                                                // stacked when it is already on top.
                                                launchSingleTop = true
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
