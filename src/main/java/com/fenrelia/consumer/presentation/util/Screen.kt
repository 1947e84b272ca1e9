/*
 * Lists the navigation destinations as singletons, each holding the route string that the
 * navigation graph and callers use. Because the class is sealed, a when expression over Screen is
 * exhaustive only if it covers all twelve objects.
 */
package com.fenrelia.consumer.presentation.util

sealed class Screen(val route: String){
    data object SplashScreen: Screen("splash_screen")
    data object LoginScreen: Screen("login_screen")
    data object HomeScreen: Screen("home_screen")
    data object AccountScreen: Screen("account_screen")
    data object RequestsScreen: Screen("requests_screen")
    data object DoPaymentScreen: Screen("do_payment_screen")
    data object PaymentScreen: Screen("payment_screen")
    data object CreateRecipeScreen: Screen("create_recipe_screen")
    data object RequestDetailScreen: Screen("request_detail_screen")
    data object RequestScreen: Screen("request_screen")
    /**
     * This route has no "_screen" suffix, so it can't be built from the object's name.
     */
    data object CostGuideScreen: Screen("cost_guide")
    data object CameraScreen: Screen("camera_screen")
}
