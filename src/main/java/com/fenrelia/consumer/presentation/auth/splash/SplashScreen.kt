/*
 * Shows a logo over a vertical gradient while a one-time effect asks the view model for popular
 * services, waits 1.5 seconds, then routes by session state. With no cached auth token it starts
 * AuthActivity and finishes the host activity. Otherwise it navigates to the home route and
 * removes the splash entry from the back stack.
 */
package com.fenrelia.consumer.presentation.auth.splash

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.auth.login.AuthActivity
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_primaryContainer
import com.fenrelia.consumer.presentation.ui.theme.profilePictureSizeMedium
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    navController: NavController,
    sessionManager: SessionManager,
    model: CommonViewModel = hiltViewModel()
) {
    // The signed-out branch casts this context to Activity, so the screen must be hosted directly
    // in an Activity context.
    val activity = LocalContext.current

    val colors = listOf<Color>(
        md_theme_light_primaryContainer,
        md_theme_light_primaryContainer,
        Color.Transparent
    )
    // An infinite end offset makes the gradient span the box's full height. The repeated first
    // colour keeps the top half solid before it fades to transparent.
    val brush = Brush.linearGradient(
        colors,
        start = Offset(0.0f, 0.0f), end = Offset(0.0f, Float.POSITIVE_INFINITY)
    )
    // Keyed on Unit, so the routing runs once when the screen enters composition and not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.getPopularServices()
        delay(1500)
        // A null cached value, a null auth_token or an empty string all count as signed out.
        if ((sessionManager.cachedToken.value?.auth_token ?: "").isNullOrEmpty()) {
            val intent = Intent(activity, AuthActivity::class.java)
            activity.startActivity(intent)
            (activity as Activity).finish()
        } else {
            // The inclusive pop removes the splash itself, so Back from home does not return here.
            navController.navigate(Screen.HomeScreen.route) {
                popUpTo(Screen.SplashScreen.route) {
                    inclusive = true
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(brush),
        contentAlignment = Alignment.Center
    ) {
        // The logo is half the screen wide at a fixed height, and FillBounds stretches it to that
        // box without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.blue_white_logo),
            contentDescription = stringResource(id = R.string.splash),
            modifier = Modifier
                .height(profilePictureSizeMedium)
                .fillMaxWidth(0.5f),
            contentScale = ContentScale.FillBounds
        )
    }
}
