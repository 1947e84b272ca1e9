/*
 * Wires each destination of the main graph to a route class, and declares the argument types and
 * transitions the graph applies. Each factory constructs its route object once, eagerly, with the
 * controller and session. It then returns a composable lambda whose receiver is
 * AnimatedContentScope, which passes the back stack entry and that scope to the route's Content.
 * The vals at the end expose the argument objects and slide transitions as function-typed values,
 * which navArgument and composable take directly.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fenrelia.consumer.session.SessionManager

/**
 * Content factories for the destinations of Navigation. Each one builds its route body once, when
 * the graph is built, and returns the lambda that composable(content = ...) shows.
 */
fun homeContent(
    sessionManager: SessionManager,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = HomeRoute(sessionManager, navController)
    // The lambda captures route, so every visit to the destination shares the same route instance
    // until the graph is built again.
    return { route.Content(it, this) }
}

fun accountContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // AccountRoute takes the controller first and HomeRoute takes the session first, so each
    // constructor call follows its own class's parameter order.
    val route = AccountRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun requestsContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = RequestsDestination(navController, sessionManager)
    return { route.Content(it, this) }
}

fun costGuideContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // This is the cost guide tab, built from CostGuideDestination; serviceDetailsContent below
    // builds the separate CostGuideRoute.
    val route = CostGuideDestination(navController, sessionManager)
    return { route.Content(it, this) }
}

fun paymentContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = PaymentTabsDestination(navController, sessionManager)
    return { route.Content(it, this) }
}

fun eligibleContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // The eligible destination is backed by PaymentListDestination; it is the one whose slide
    // transitions are declared at the end of this file.
    val route = PaymentListDestination(navController, sessionManager)
    return { route.Content(it, this) }
}

fun requestedJobContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = RequestedPaymentRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun requestContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = RequestDetailsRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun bookingContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = CompanyDetailRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun reviewContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = ReviewRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun hiredVendorsContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = HiredVendorRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun connectedContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // ConnectedCompanyDetailRoute reads requestId and companyUname with !!, so the route
    // registered with this content must declare both arguments.
    val route = ConnectedCompanyDetailRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun storyContent(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // StoryRoute is built with the controller alone; no session reaches it.
    val route = StoryRoute(navController)
    return { route.Content(it, this) }
}

fun searchContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = SearchRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun costSummarySearchContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // The cost-summary search uses SearchRouteFlagged, while searchContent above uses plain
    // SearchRoute; both get the same controller and session.
    val route = SearchRouteFlagged(navController, sessionManager)
    return { route.Content(it, this) }
}

fun serviceDetailsContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    // Service details are shown by CostGuideRoute, not by the cost guide tab's
    // CostGuideDestination.
    val route = CostGuideRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun aboutUsContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = AboutUsRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun tncContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = TermsRoute(navController, sessionManager)
    return { route.Content(it, this) }
}

fun privacyPolicyContent(
    navController: NavHostController,
    sessionManager: SessionManager
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val route = PrivacyPolicyDestination(navController, sessionManager)
    return { route.Content(it, this) }
}

// Argument types of the routes, applied inside navArgument("x") { ... }.
val requestIdArgument: NavArgumentBuilder.() -> Unit = RequestIdNavArgument
/**
 * Each object implements (NavArgumentBuilder) -> Unit and is assigned to NavArgumentBuilder.() ->
 * Unit. Kotlin treats the two function types as interchangeable, so inside navArgument the
 * object's invoke runs with the builder passed as its argument.
 */
val bookingCompanyUnameArgument: NavArgumentBuilder.() -> Unit = BookingCompanyUnameNavArgument
val bookingRequestIdArgument: NavArgumentBuilder.() -> Unit = BookingRequestIdNavArgument
/**
 * The review and hired ids use LongType, while the booking, connected and plain request ids and
 * the service uname use StringType. Each destination must read an argument with the Bundle getter
 * of its type.
 */
val reviewCompanyIdArgument: NavArgumentBuilder.() -> Unit = ReviewCompanyIdNavArgument
val reviewRequestIdArgument: NavArgumentBuilder.() -> Unit = ReviewRequestIdNavArgument
val hiredCompanyIdArgument: NavArgumentBuilder.() -> Unit = HiredCompanyIdNavArgument
val hiredRequestIdArgument: NavArgumentBuilder.() -> Unit = HiredRequestIdNavArgument
val connectedCompanyUnameArgument: NavArgumentBuilder.() -> Unit = ConnectedCompanyUnameNavArgument
val connectedRequestIdArgument: NavArgumentBuilder.() -> Unit = ConnectedRequestIdNavArgument
val indexArgument: NavArgumentBuilder.() -> Unit = NavIntArgument
val serviceUnameArgument: NavArgumentBuilder.() -> Unit = ServiceUnameNavArgument

// Slide transitions of the eligible-pros destination.
val eligibleEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition? =
    EnterSlideTransition
/**
 * Both transitions are assigned directly to the nullable-returning function types that composable
 * takes for enterTransition and exitTransition.
 */
val eligibleExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition? =
    ExitSlideTransition
