/*
 * Walks the service request flow through RequestActivity and then RequestDetailActivity against a
 * BackendStandIn started for each test. Setup fills RequestActivity's static service fields as a
 * service card would, clears the shared question answers, launches the activity and saves the
 * city. The helpers answer the two questions, pick an area from the search suggestions and sign in
 * with the OTP the backend last issued. The tests then check the recommended pros, the request
 * form held statically on RequestActivity, and the answers the backend stored. Waits poll for up
 * to 10 seconds, idling the main looper where results arrive through posted work.
 */
package com.fenrelia.consumer.presentation.request

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.presentation.auth.login.AuthViewModel
import com.fenrelia.consumer.util.Status
import com.fenrelia.consumer.presentation.request.request_detail.RequestDetailActivity
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.stubs.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Jobs 9 and 10 through RequestActivity and RequestDetailActivity against the backend stand-in:
 * questions, address (Places stand-in), sign-in on the way, submit, recommendations, connect.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class RequestFlowTest {
    @get:Rule
    val compose: ComposeTestRule = createEmptyComposeRule()

    private lateinit var backend: BackendStandIn
    private lateinit var scenario: ActivityScenario<RequestActivity>
    private lateinit var sessionManager: SessionManager

    @Before
    fun startRequest() {
        // A fresh backend per test, stopped in @After; its url is written to the system property
        // before the activity launches, so the value is already set when the activity starts.
        backend = BackendStandIn.start()
        System.setProperty("fenrelia.backend.url", backend.url)
        // What a plumbing service card sets before starting RequestActivity
        RequestActivity.serviceId = 1
        RequestActivity.serviceUname = "plumbing"
        RequestActivity.serviceName = "Plumbing"
        RequestActivity.requestForm = UserFormRequest()
        // The answers live in a companion object that outlives each test, so anything left by an
        // earlier test is cleared.
        RecommendationCompanionClass.serviceQuestionAnswers.clear()
        scenario = ActivityScenario.launch(RequestActivity::class.java)
        scenario.onActivity { sessionManager = it.sessionManager }
        // Blocks until the city is saved; the form later reports this city in lower case, as
        // bengaluru.
        runBlocking { sessionManager.saveCity("Bengaluru").join() }
    }

    @After
    fun stop() {
        // The activity is closed before the backend stops.
        scenario.close()
        backend.stop()
    }

    /**
     * Fails after 10 seconds unless at least one node matches; the text must match exactly unless
     * substring is set.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntilAtLeastOneExists(hasText(text, substring = substring), 10_000)

    /** Waits for work that ends on the main looper (view-model flows, LiveData posts). */
    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); condition() }

    /** An option of the questions screen: its radio button, beside the option's text. */
    private fun pick(option: String) =
        compose.onNode(isSelectable().and(hasAnySibling(hasText(option)))).performClick()

    private fun answerAndPickIndiranagar() {
        // Each answer reveals the next question, and the area search appears only after the second
        // answer. Typing a fragment brings up the full place name as a suggestion.
        waitForText("Q.1 Work")
        pick("Leak")
        waitForText("Q.2 When")
        pick("Today")
        waitForText("Search your area")
        compose.onNodeWithText("Search your area").performTextInput("indira")
        waitForText("Indiranagar, Bengaluru, Karnataka, India")
        compose.onNodeWithText("Indiranagar, Bengaluru, Karnataka, India").performClick()
    }

    private fun signIn(phone: String) {
        compose.onNodeWithText("Full name").performTextInput("Asha Rao")
        compose.onNodeWithText("Mobile number", substring = true).performTextInput(phone)
        compose.onNodeWithText("Continue").performClick()
        waitForText("Verification code")
        // The OTP the backend issued for this number is typed in; !! fails the test if none was
        // sent.
        compose.onNodeWithText("Verification code").performTextInput(backend.lastOtp(phone)!!)
        compose.onNodeWithText("Verify").performClick()
    }

    @Test
    fun signedOutUserSignsInOnTheWayThenConnectsAPro() {
        answerAndPickIndiranagar()
        waitForText("Sign in to connect with these pros")
        // Before sign-in the pros are listed, but their Connect buttons are disabled.
        compose.onAllNodesWithText("Connect").onFirst().assertIsNotEnabled()
        signIn("9876500001")
        compose.waitUntilAtLeastOneExists(hasText("Connect").and(isEnabled()), 10_000)
        compose.onNodeWithText("FlowRight Plumbers").assertExists()
        // Signing in fills the request form with the saved city in lower case and the phone number
        // as a Long.
        assertEquals("bengaluru", RequestActivity.requestForm.cityUname)
        assertEquals(9876500001L, RequestActivity.requestForm.mobileNumber)

        // The recommendation screen asks the service's questions again; the answer goes with the pro
        compose.onNodeWithText("Fix a leak").performScrollTo().performClick()
        compose.onNodeWithText("Next").performScrollTo().performClick()
        compose.onNode(hasText("Connect").and(hasAnySibling(hasText("FlowRight Plumbers"))))
            .performScrollTo().performClick()
        // Connect starts RequestDetailActivity, with the request id in a string extra and the
        // company id in a long extra; -1 would come back if the company id were missing.
        val intent: Intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(RequestDetailActivity::class.java.name, intent.component?.className)
        val requestId = intent.getStringExtra("requestId")!!
        assertEquals(101L, intent.getLongExtra("companyId", -1))
        // RequestActivity is closed before the details activity launches, and use closes the
        // details once the stored answers have been seen.
        scenario.close()
        ActivityScenario.launch<RequestDetailActivity>(intent).use {
            waitForText("Connected professional")
            compose.onAllNodesWithText("FlowRight Plumbers").onFirst().assertExists()
            waitFor { backend.answers(requestId).isNotEmpty() }
        }
        // Exactly one answer is stored for the request: the first question, Work, answered Leak.
        assertEquals(mapOf("question" to "Work", "answer" to "Leak"), backend.answers(requestId).single())
    }

    @Test
    fun signedInUserGoesStraightToThePros() {
        // Signed in through the app's own login calls before reaching the pros
        lateinit var auth: AuthViewModel
        // The view model is taken from the activity's own provider, so it is the one the
        // activity's screens use.
        scenario.onActivity { auth = ViewModelProvider(it)[AuthViewModel::class.java] }
        // On success sendOtpParams yields a registration token, and verifyOtp trades that token
        // plus the issued OTP for the auth token that login stores.
        auth.sendOtpParams(OtpRegistrationRequest("9876500002", "Ravi"))
        waitFor { auth.loginResult.value.status == Status.SUCCESS }
        auth.verifyOtp(auth.loginResult.value.data!!.registration_token!!, backend.lastOtp("9876500002")!!)
        waitFor { auth.loginResultWithToken.value.status == Status.SUCCESS }
        sessionManager.login(auth.loginResultWithToken.value.data!!)
        // cachedToken becomes non-null once login has saved the token.
        waitFor { sessionManager.cachedToken.value != null }
        answerAndPickIndiranagar()
        compose.waitUntilAtLeastOneExists(hasText("Connect").and(isEnabled()), 10_000)
        compose.onNodeWithText("PipeCare Services").assertExists()
        // The form's mobile number comes from the signed-in session, and no sign-in prompt is
        // shown.
        assertEquals(9876500002L, RequestActivity.requestForm.mobileNumber)
        compose.onNodeWithText("Sign in to connect with these pros").assertDoesNotExist()
    }

    @Test
    fun unansweredQuestionStaysAndUnknownAreaFindsNoPlace() {
        waitForText("Q.1 Work")
        // A rotation keeps the chosen service
        scenario.recreate()
        // serviceId is static on RequestActivity, so it is unchanged after recreate, and the
        // questions start again at Q.1.
        assertEquals(1L, RequestActivity.serviceId)
        waitForText("Q.1 Work")
        // With no answer yet, the area search stays hidden and the form has no description.
        compose.onNodeWithText("Search your area").assertDoesNotExist()
        assertEquals(null, RequestActivity.requestForm.description)
        pick("Install")
        waitForText("Q.2 When")
        pick("This week")
        waitForText("Search your area")
        compose.onNodeWithText("Search your area").performTextInput("Atlantis")
        // An unknown area gives the no-match message, and no suggestion containing Bengaluru
        // appears.
        waitForText("No places match \"Atlantis\"")
        compose.onAllNodesWithText("Bengaluru", substring = true).assertCountEquals(0)
    }
}
