/*
 * Robolectric tests of how the app starts and signs in, run against the backend that the server
 * rule provides. A cold start with no session hands off from MainActivity to AuthActivity, while a
 * start with a stored token row stays in MainActivity and shows the home tabs. The OTP test reads
 * the code the backend last issued, so it can type a wrong code first and then the right one.
 * After sign-in it checks that the push token stored beforehand reaches the backend. The waitFor
 * helper idles the main looper on each poll, so view-model work posted there runs while the
 * condition is checked.
 */
package com.fenrelia.consumer

import android.content.Intent
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.data.local.AppDatabase
import com.fenrelia.consumer.data.local.model.AuthTokenEntity
import com.fenrelia.consumer.presentation.auth.login.AuthActivity
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import com.google.firebase.messaging.storeIssuedToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LoginScreen

/**
 * Jobs 2, 3 and 27: the splash decides between login and home; phone + OTP login; the push token
 * goes to the backend once someone is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Tests read back what the backend recorded through this rule: the OTP it issued for a phone,
     * the app token it stored, and tokens from signIn.
     */
    @get:Rule
    val server = BackendTestServer()

    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun signedOutStartOpensLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        var next: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the loop keeps it in next as soon
        // as the splash has started one.
        waitFor { next = shadowOf(main).nextStartedActivity; next != null }

        assertEquals(AuthActivity::class.java.name, next!!.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun wrongCodeShowsErrorRightCodeSignsInOpensHomeAndRegistersThePushToken() {
        // FCM issued this device's token earlier.
        storeIssuedToken(ApplicationProvider.getApplicationContext(), "fcm-token-1")
        lateinit var auth: AuthActivity
        // The activity instance is kept for getString and for its shadow, which shows the
        // activities it starts.
        ActivityScenario.launch(AuthActivity::class.java).onActivity { auth = it }
        rule.onNode(hasSetTextAction()).performTextInput(PHONE)
        rule.onNodeWithText(auth.getString(R.string.s_continue)).performClick()
        // The Login button appears only once the OTP step has replaced the phone entry.
        waitFor { rule.onAllNodesWithText("Login").fetchSemanticsNodes().isNotEmpty() }

        val code = server.backend.lastOtp(PHONE)!!
        // The typed code always differs from the issued one: if the backend issued 111111, the
        // test types 222222, and otherwise it types 111111.
        rule.onNode(hasSetTextAction()).performTextInput(if (code == "111111") "222222" else "111111")
        rule.onNodeWithText("Login").performClick()
        waitFor {
            ShadowToast.getTextOfLatestToast() == "Verification code is incorrect, please enter again"
        }
        // peek does not consume the intent, and a rejected code must not have started any
        // activity.
        assertNull(shadowOf(auth).peekNextStartedActivity())

        // performTextInput appends to what the field holds, so the wrong code is cleared first.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput(code)
        rule.onNodeWithText("Login").performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(auth).nextStartedActivity; next != null }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // The extra names the destination MainActivity opens on, which here is the home screen
        // rather than the splash.
        assertEquals("home_screen", next!!.getStringExtra("startDestination"))
        // The session stores the token asynchronously, so the test waits for cachedToken before
        // checking the phone number on it.
        waitFor { auth.sessionManager.cachedToken.value?.auth_token != null }
        assertEquals(PHONE, auth.sessionManager.cachedToken.value?.phoneNumber)

        // Starting MainActivity with the login's own intent is what sends the previously stored
        // FCM token to the backend under this phone.
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        waitFor { server.backend.appToken(PHONE) != null }
        assertEquals("fcm-token-1", server.backend.appToken(PHONE))
        home.close()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun loginFromARequestAsksForTheName() {
        lateinit var auth: AuthActivity
        val scenario = ActivityScenario.launch(AuthActivity::class.java).onActivity {
            auth = it
            // The activity's content is replaced with LoginScreen in its request mode, so the name
            // field is shown.
            it.setContent { FenreLiaTheme { LoginScreen(null, isFromRequest = true) } }
        }
        val proceed = rule.onNodeWithText(auth.getString(R.string.s_continue))
        // Two text fields are on screen, so each one is picked by its label together with the
        // set-text action.
        rule.onNode(hasSetTextAction() and hasText(auth.getString(R.string.mobile_number))).performTextInput(PHONE)
        proceed.assertIsNotEnabled()
        rule.onNode(hasSetTextAction() and hasText("Full name")).performTextInput("Asha")
        proceed.assertIsEnabled()
        scenario.close()
    }

    @Test
    fun signedInStartGoesStraightHome() {
        // A previous run signed in: its token row is in the app's database.
        val token = server.signIn(PHONE, "")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The token row is written into app_db through a separate Room instance, which is closed
        // before MainActivity opens the database.
        Room.databaseBuilder(context, AppDatabase::class.java, "app_db").build().apply {
            runBlocking {
                // The row goes under SESSION_PK, the key SessionManager uses for the session row.
                authTokenDao.insert(AuthTokenEntity(SessionManager.SESSION_PK, null, token, null, PHONE))
            }
            close()
        }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a device the session has read it long before the splash's 1.5 s are up; here the
        // splash's clock is the test's, so let the read finish first.
        val until = System.currentTimeMillis() + 10_000
        // The loop polls real time for up to 10 s, idling the looper every 20 ms. It stops at the
        // deadline even if the token is still null, and the assertions below then fail.
        while (main.sessionManager.cachedToken.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The bottom navigation shows only on the tab destinations.
        waitFor {
            // The Home label belongs to the bottom navigation, so finding it means MainActivity is
            // showing a tab destination.
            rule.onAllNodesWithText(main.getString(R.string.home)).fetchSemanticsNodes().isNotEmpty()
        }
        // No intent was started, so the splash did not route to login.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(token, main.sessionManager.cachedToken.value?.auth_token)
    }

    /** Waits for [condition], letting the main looper run the view models' work meanwhile. */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private companion object {
        /**
         * The backend keys both the OTP and the app token by this number.
         */
        const val PHONE = "9876543210"
    }
}
