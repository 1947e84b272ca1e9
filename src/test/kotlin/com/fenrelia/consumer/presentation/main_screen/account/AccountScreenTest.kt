/*
 * Tests the account tab signed out and signed in, launching MainActivity directly at the
 * account_screen destination. openAccountTab can log in on the activity's own SessionManager after
 * launch. The scenario it stores is closed after every test. Page entries open an in-app WebView:
 * loadedUrl finds it by walking the window's view tree and reads the last URL that Robolectric's
 * shadow recorded. Each test goes back with the Back button before tapping the next entry.
 */
package com.fenrelia.consumer.presentation.main_screen.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.presentation.auth.login.AuthActivity
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A phone-sized screen: on Robolectric's default 470dp height the lower entries sit under the
// bottom navigation bar, where a tap lands on the bar.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class AccountScreenTest {
    @get:Rule
    val server = BackendTestServer()

    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Set by openAccountTab. Every test must call that first, or close() throws on the
     * uninitialised lateinit.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun openAccountTab(signedInAs: AuthToken? = null) {
        scenario = ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
                .putExtra("startDestination", "account_screen")
        )
        // Login happens after launch, so the tab recomposes from signed out to signed in, and
        // waitForIdle lets that settle.
        signedInAs?.let { token -> scenario.onActivity { it.sessionManager.login(token) } }
        rule.waitForIdle()
    }

    @After
    fun close() = scenario.close()

    private fun loadedUrl(): String? {
        // The page's AndroidView is attached on the frame after the navigation.
        rule.waitForIdle()
        var url: String? = null
        // The !! fails the test if no WebView is attached.
        scenario.onActivity { url = shadowOf(findWebView(it.window.decorView)!!).lastLoadedUrl }
        return url
    }

    /**
     * Depth-first search that returns the first WebView among each child's subtree in order, or
     * null when the tree has none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun signedOutTheTabOffersLoginAndOpensThePages() {
        openAccountTab()
        // The signed-out tab has no Logout entry.
        rule.onNodeWithText("Logout").assertDoesNotExist()

        rule.onNodeWithText("About us").performClick()
        // After navigating, the page's title bar shows the entry's name.
        rule.onNodeWithText("About us").assertIsDisplayed()
        assertEquals("https://company.example/about", loadedUrl())
        rule.onNodeWithContentDescription("Back").performClick()

        rule.onNodeWithText("Terms and conditions").performClick()
        assertEquals("https://company.example/termsofuse", loadedUrl())
        rule.onNodeWithContentDescription("Back").performClick()

        rule.onNodeWithText("Login").performClick()
        // Login hands over to AuthActivity, read from the shadow's started-activity queue on the
        // main thread.
        scenario.onActivity {
            assertEquals(AuthActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun signedInTheTabShowsTheUserOpensSettingsAndPolicyAndLogsOut() {
        openAccountTab(AuthToken(auth_token = "token-1", phoneNumber = "9876543210", name = "Asha K"))
        rule.onNodeWithText("Asha K").assertIsDisplayed()
        // The name and number shown come from the token passed to login.
        rule.onNodeWithText("9876543210").assertIsDisplayed()

        rule.onNodeWithText("Privacy policy").performClick()
        assertEquals("https://consumer-app.example/policy", loadedUrl())
        rule.onNodeWithContentDescription("Back").performClick()

        rule.onNodeWithText("Settings").performClick()
        // The settings page is recognised by its Language entry.
        rule.onNodeWithText("Language").assertIsDisplayed()
        rule.onNodeWithContentDescription("Back").performClick()

        rule.onNodeWithText("Logout").performClick()
        // The session is cleared off the main thread.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Login").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Login").assertIsDisplayed()
        rule.onNodeWithText("Asha K").assertDoesNotExist()
        // Once logout completes, the session's cached token is null as well as the UI being signed
        // out.
        scenario.onActivity { assertNull(it.sessionManager.cachedToken.value) }
    }
}
