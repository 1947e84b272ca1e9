/*
 * Hosts the two-step login flow in Compose. The nav graph starts at the login route, and the OTP
 * route reuses the same prefix with an "/otp" suffix. Both screens share the one NavController
 * created here, and the OTP screen also receives the injected sessionManager.
 */
package com.fenrelia.consumer.presentation.auth.login

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import com.fenrelia.consumer.presentation.util.Screen
import dagger.hilt.android.AndroidEntryPoint
import unnamed.LoginScreen
import unnamed.VerifyLoginOtpScreen

/**
 * Phone and OTP login, started by the splash screen when no user is signed in. A verified code
 * starts MainActivity at the home route and finishes this activity.
 */
@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first because sessionManager, passed to the OTP screen below, is
        // injected during it.
        super.onCreate(savedInstanceState)

        setContent {
            FenreLiaTheme {
                // rememberNavController keeps one controller across recompositions, so the back
                // stack survives them.
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = Screen.LoginScreen.route
                ) {
                    // The path string must equal startDestination exactly, or the graph has no
                    // start screen.
                    composable(route = Screen.LoginScreen.route) {
                        LoginScreen(navController)
                    }
                    // LoginScreen opens this route once the backend has sent the code.
                    composable(route = Screen.LoginScreen.route + "/otp") {
                        VerifyLoginOtpScreen(navController, sessionManager)
                    }
                }
            }
        }
    }
}
