/*
 * Account tab composable whose whole content is driven by SessionManager's cached token.
 * cachedToken is observed as Compose state, so each new value recomposes the screen. The header
 * switches between the user's name and phone and a login button, and the logout card appears or
 * disappears. The static pages and settings are reached by route strings on the NavHostController,
 * while login leaves the navigation graph by starting AuthActivity.
 */
package com.fenrelia.consumer.presentation.main_screen.account

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.auth.login.AuthActivity
import com.fenrelia.consumer.presentation.other_feature.setting.components.SettingCard
import com.fenrelia.consumer.presentation.ui.components.OutlinedButton
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.mediumGrey
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.session.SessionManager

/**
 * The account tab: the signed-in user's name and phone number with a logout entry, or a login
 * button when nobody is signed in, followed by the about, terms, privacy and settings pages.
 */
@Composable
fun ObserveAccountScreen(navController: NavHostController, sessionManager: SessionManager) {
    // Read during composition because the onClick lambdas are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // Starts from cachedToken's current value, which may be null, and follows later values while
    // the screen's lifecycle is active.
    val authToken by sessionManager.cachedToken.observeAsState()
    // Signed in needs both a token object and a non-null, non-empty auth_token, so a cached token
    // whose auth_token is null or empty still shows the login button.
    val signedIn = !authToken?.auth_token.isNullOrEmpty()

    Column(modifier = Modifier.fillMaxSize()) {
        StandardToolbar(
            navController = navController,
            title = stringResource(id = R.string.account)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceLarge),
            verticalArrangement = Arrangement.spacedBy(spaceMedium)
        ) {
            // signedIn does not smart-cast the delegated authToken, so the safe calls stay; a
            // missing name or phone shows as empty text.
            if (signedIn) {
                Text(
                    text = authToken?.name ?: "",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = authToken?.phoneNumber ?: "",
                    style = MaterialTheme.typography.bodyMedium.copy(color = mediumGrey)
                )
            } else {
                // Login runs in AuthActivity outside this graph, and this screen changes only when
                // cachedToken later emits a token with auth_token set.
                OutlinedButton(
                    modifier = Modifier.fillMaxWidth(),
                    title = stringResource(id = R.string.login),
                    onClick = {
                        context.startActivity(Intent(context, AuthActivity::class.java))
                    }
                )
            }

            // Each route string must match a destination registered in the NavHost, or navigate
            // throws at runtime; the three static pages sit under home_screen.
            SettingCard(
                icon = rememberVectorPainter(Icons.Default.Info),
                label = stringResource(id = R.string.about_us),
                onClick = { navController.navigate("home_screen/about-us") }
            )
            SettingCard(
                icon = rememberVectorPainter(Icons.Default.Description),
                label = stringResource(id = R.string.terms_and_conditions),
                onClick = { navController.navigate("home_screen/tnc") }
            )
            SettingCard(
                icon = rememberVectorPainter(Icons.Default.PrivacyTip),
                label = stringResource(id = R.string.privacy_policy),
                onClick = { navController.navigate("home_screen/privacy-policy") }
            )
            SettingCard(
                icon = rememberVectorPainter(Icons.Default.Settings),
                label = stringResource(id = R.string.settings),
                onClick = { navController.navigate("settings_screen") }
            )

            // Logout is offered only while signed in. After sessionManager.logout, the login
            // button returns only once cachedToken changes.
            if (signedIn) {
                SettingCard(
                    icon = rememberVectorPainter(Icons.AutoMirrored.Filled.Logout),
                    label = stringResource(id = R.string.logout),
                    onClick = { sessionManager.logout() }
                )
            }
        }
    }
}
