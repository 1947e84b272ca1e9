/*
 * Builds the app's whole navigation graph in one composable. It registers each route with a
 * NavHost and maps it to a screen call or to a content lambda from a helper that receives the same
 * NavHostController and SessionManager. Screens move between destinations by calling the
 * controller with route strings, so each string built at a call site must fit one of the patterns
 * registered here. Path arguments are typed either inline as LongType or through argument-builder
 * helpers. The graph opens on the splash route unless the caller passes another start route.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.fenrelia.consumer.presentation.auth.splash.SplashScreen
import com.fenrelia.consumer.presentation.other_feature.setting.SettingScreen
import com.fenrelia.consumer.presentation.payment.PaymentDetails
import com.fenrelia.consumer.session.SessionManager
import kotlin.ExperimentalStdlibApi

/**
 * These opt-in markers carry the experimental-API requirement on to every caller of Navigation, so
 * the call site must opt in as well.
 */
@ExperimentalStdlibApi
@ExperimentalFoundationApi
@ExperimentalLayoutApi
@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@Composable
fun Navigation(
    navController: NavHostController,
    sessionManager: SessionManager,
    route: String = Screen.SplashScreen.route
) {
    // The startDestination must equal one of the route patterns registered in this builder, or the
    // host has no destination to show first.
    NavHost(
        navController = navController,
        startDestination = route
    ) {
        composable(route = Screen.SplashScreen.route) {
            SplashScreen(
                navController,
                sessionManager
            )
        }
        // This helper takes sessionManager before navController, which is the reverse of the order
        // used by the other content helpers.
        composable(
            route = Screen.HomeScreen.route,
            content = homeContent(sessionManager, navController)
        )

        composable(
            route = Screen.AccountScreen.route,
            content = accountContent(navController, sessionManager)
        )
        composable(
            route = Screen.RequestsScreen.route,
            content = requestsContent(navController, sessionManager)
        )
        composable(
            route = Screen.CostGuideScreen.route,
            content = costGuideContent(navController, sessionManager)
        )
        composable(
            route = Screen.PaymentScreen.route,
            content = paymentContent(navController, sessionManager)
        )
        // The literal segment "eligible" is registered as its own route. It does not fit the
        // {transactionId} pattern below, because that argument only accepts values that parse as a
        // Long.
        composable(
            route = "${Screen.PaymentScreen.route}/eligible",
            enterTransition = eligibleEnterTransition,
            exitTransition = eligibleExitTransition,
            content = eligibleContent(navController, sessionManager)
        )
        // A call such as navigate("<PaymentScreen route>/42") lands here with transactionId = 42L.
        composable(
            route = "${Screen.PaymentScreen.route}/{transactionId}",
            arguments = listOf(
                navArgument("transactionId") {
                    // The path segment is parsed as a Long, so a non-numeric segment cannot fill
                    // this argument.
                    type = NavType.LongType
                }
            )
        ) {
            // The !! throws if the entry carries no arguments bundle. The declared argument list
            // above means the path value is placed in that bundle.
            PaymentDetails(
                it.arguments!!.getLong("transactionId"),
                navController,
                sessionManager
            )
        }
        // Entering slides toward the End edge and leaving slides toward the Start edge, each over
        // 700 ms, giving this screen its own horizontal motion.
        composable(
            route = "${Screen.PaymentScreen.route}/requested/{jobId}",
            arguments = listOf(
                navArgument("jobId") {
                    type = NavType.LongType
                }
            ),
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.End,
                    animationSpec = tween(700)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(700)
                )
            },
            content = requestedJobContent(navController, sessionManager)
        )
        composable(
            route = "${Screen.RequestScreen.route}/{requestId}",
            arguments = listOf(
                navArgument("requestId") {
                    // The type and any default for requestId come from this helper, not from this
                    // block.
                    requestIdArgument()
                }
            ),
            content = requestContent(navController, sessionManager)
        )
        // The booking route and the connected route identify the company by companyUname. The
        // review route and the hired_vendors route use companyId. Callers must put the matching
        // kind of value in the second segment.
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyUname}/request/{requestId}/booking",
            arguments = listOf(
                navArgument("companyUname") {
                    bookingCompanyUnameArgument()
                },
                navArgument("requestId") {
                    bookingRequestIdArgument()
                },
            ),
            content = bookingContent(navController, sessionManager)
        )
        // Apart from its last segment, this pattern matches hired_vendors, so the trailing
        // "review" literal alone decides which screen opens.
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyId}/request/{requestId}/review",
            arguments = listOf(
                navArgument("companyId") {
                    reviewCompanyIdArgument()
                },
                navArgument("requestId") {
                    reviewRequestIdArgument()
                },
            ),
            content = reviewContent(navController, sessionManager)
        )
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyId}/request/{requestId}/hired_vendors",
            arguments = listOf(
                navArgument("companyId") {
                    hiredCompanyIdArgument()
                },
                navArgument("requestId") {
                    hiredRequestIdArgument()
                },
            ),
            content = hiredVendorsContent(navController, sessionManager)
        )
        composable(
            route = "${Screen.RequestScreen.route}/company/{companyUname}/request/{requestId}/connected",
            arguments = listOf(
                navArgument("companyUname") {
                    connectedCompanyUnameArgument()
                },
                navArgument("requestId") {
                    connectedRequestIdArgument()
                },
            ),
            content = connectedContent(navController, sessionManager)
        )
        // The story screen gets only the controller. Its index argument, configured by
        // indexArgument, is the only input taken from the route.
        composable(
            route = "${Screen.HomeScreen.route}/stories/{index}",
            arguments = listOf(
                navArgument("index") {
                    indexArgument()
                }
            ),
            content = storyContent(navController)
        )
        // The Home-prefixed routes with fixed segments such as search, cost_summary/search,
        // about-us, tnc and privacy-policy take no arguments. A call must repeat the literal path
        // exactly.
        composable(
            route = "${Screen.HomeScreen.route}/search",
            content = searchContent(navController, sessionManager)
        )
        composable(
            route = "${Screen.HomeScreen.route}/cost_summary/search",
            content = costSummarySearchContent(navController, sessionManager)
        )
        // The service is picked by its serviceUname path segment, so "<CostGuideScreen
        // route>/<serviceUname>/details" opens the details for that service.
        composable(
            route = "${Screen.CostGuideScreen.route}/{serviceUname}/details",
            arguments = listOf(
                navArgument("serviceUname") {
                    serviceUnameArgument()
                }
            ),
            content = serviceDetailsContent(navController, sessionManager)
        )
        composable(
            route = "${Screen.HomeScreen.route}/about-us",
            content = aboutUsContent(navController, sessionManager)
        )
        composable(
            route = "${Screen.HomeScreen.route}/tnc",
            content = tncContent(navController, sessionManager)
        )
        composable(
            route = "${Screen.HomeScreen.route}/privacy-policy",
            content = privacyPolicyContent(navController, sessionManager)
        )
        // Reached from the account screen.
        composable(route = "settings_screen") {
            // This route is a bare string literal, not one built from a Screen constant, so every
            // navigate call must spell "settings_screen" exactly. SettingScreen gets only the
            // controller, not the session manager.
            SettingScreen(navController)
        }
    }
}
