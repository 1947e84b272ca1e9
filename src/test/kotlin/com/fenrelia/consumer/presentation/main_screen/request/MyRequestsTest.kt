/*
 * Drives MainActivity end to end against the rule-held backend server. Each test signs a user in
 * and usually creates, through server.call, a request connected to company 101, then opens the app
 * at a start route and clicks through it. open launches the activity twice: the first launch only
 * stores the session, so the second starts signed in, and that second scenario is closed after the
 * test. Results are checked both on screen and in the backend's recorded state, polling with
 * waitUntil because the app's network work finishes after the clicks return.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 11 to 15 through MainActivity against the backend stand-in: my requests, a request's
 * details with its connected pro, the pro's company page, the review, and the hired vendors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MyRequestsTest {

    /**
     * Order 0 makes the server the outer rule, so it is running before the compose rule starts and
     * is still running while that rule tears down.
     */
    @get:Rule(order = 0)
    val server = BackendTestServer()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * The same number signs in and files the request, so the request belongs to the signed-in
     * user.
     */
    private val phone = "9876543210"

    private fun signIn() = server.signIn(phone, "Asha K")

    /** A plumbing request of the user, connected to FlowRight Plumbers (101); returns its id. */
    private fun connectedRequest(token: String): Long {
        // The request is created without a token and its uid comes back as a string. Verifying it
        // with the token and sending an enquiry naming company 101 connects it. The numeric id is
        // read last, because the review, action and reason lookups below take that id rather than
        // the uid.
        val uid = server.call(
            "POST", "api/web/v1/request",
            """{"serviceUname":"plumbing","cityUname":"bengaluru","mobileNumber":$phone,"locationName":"Indiranagar"}"""
        ) as String
        server.call("PUT", "api/web/v1/request/$uid/verify", "", token)
        server.call("POST", "api/v1/self/request/$uid/enquiries", """{"name":[101]}""", token)
        return ((server.call("GET", "api/web/v1/request/$uid") as Map<*, *>)["id"] as Number).toLong()
    }

    /** The app at [route], signed in with [token] as the OTP screen leaves it. */
    private fun open(route: String, token: String): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("startDestination", route)
        // The first activity only carries out the login: use closes it once the login job has
        // joined and the main looper has run what the login posted.
        ActivityScenario.launch<MainActivity>(intent).use { first ->
            lateinit var login: Job
            first.onActivity { login = it.sessionManager.login(AuthToken(auth_token = token)) }
            runBlocking { login.join() }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A fresh launch with the same start route then opens with the session already in place;
        // it is kept so that close can end it.
        return ActivityScenario.launch<MainActivity>(intent).also { scenario = it }
    }

    private var scenario: ActivityScenario<MainActivity>? = null

    // An activity left open into the next test keeps that test's screens from updating.
    @After
    fun close() {
        scenario?.close()
    }

    /**
     * Polls for up to 10 seconds until some node shows exactly this text, and fails with a timeout
     * otherwise; it checks presence only.
     */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /** From my requests into the request's details. */
    private fun openDetails(token: String) {
        // The list item is labelled by its service name. The details screen counts as loaded once
        // the call button for the connected pro appears.
        open("requests_screen", token)
        waitFor("Plumbing")
        compose.onNodeWithText("Plumbing").performClick()
        waitFor("Call FlowRight Plumbers")
    }

    /** The rating bar's stars, the buttons beside the rating question. */
    private fun stars() =
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("How was your experience?")))

    /**
     * Reads the ratings stored for this request and company 101; the list's size is the number of
     * saved reviews, so 0 means none was stored.
     */
    private fun reviewRatings(id: Long): List<*> =
        (server.call("GET", "api/web/v1/reviews/request/$id/company/101/rating") as Map<*, *>)["ratingDTOS"] as List<*>

    @Test
    fun listedRequestOpensAndTheConnectedProIsCalledAndMessaged() {
        val token = signIn()
        val id = connectedRequest(token)
        openDetails(token)

        // The shadow application records every activity the app starts, and nextStartedActivity
        // takes them off in order, so the dial intent must be read before the chat intent.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        compose.onNodeWithText("Call FlowRight Plumbers").performClick()
        val dial = started.nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9000000101", dial.dataString)
        compose.onNodeWithText("Write to FlowRight Plumbers").performClick()
        val chat = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals("https://wa.me/919000000101?text=Hi", chat.dataString)

        // The backend logs each contact action against the request id, and the logging lands after
        // the clicks return, so the test waits for both entries before checking their order.
        compose.waitUntil(10_000) { server.backend.actions(id).size == 2 }
        assertEquals(listOf("ACTION_CALL_VENDOR", "ACTION_WHATSAPP_VENDOR"), server.backend.actions(id))
    }

    @Test
    fun userWithNoRequestsSeesTheEmptyList() {
        // A user who has just signed in has no requests, so the screen shows the empty state with
        // its search prompt.
        open("requests_screen", signIn())
        waitFor("No requests yet!")
        compose.onNodeWithText("Search for a service").assertExists()
    }

    @Test
    fun viewProfileOpensTheProsCompanyPage() {
        val token = signIn()
        val id = connectedRequest(token)
        // A third review beside the seed's 5 and 4 stars: the average is 4.333….
        server.call("POST", "api/v1/self/request/$id/review/101", """{"value":4}""", token)
        openDetails(token)
        // Takes the first match, so the click still works if the text appears more than once.
        compose.onAllNodesWithText("View profile")[0].performClick()
        waitFor("Fixed the leak in an hour.")
        compose.onNodeWithText("FlowRight Plumbers").assertExists()
        compose.onNodeWithText("Connected").assertExists()
        // The 13/3 average is shown to one decimal, so 4.333… appears as 4.3, next to the count of
        // three reviews.
        compose.onNodeWithText("4.3").assertExists()
        compose.onNodeWithText("(3 reviews)").assertExists()
    }

    @Test
    fun writtenReviewIsThenReportedAsAlreadySubmitted() {
        val token = signIn()
        val id = connectedRequest(token)
        openDetails(token)
        compose.onNodeWithText("Write a review").performClick()
        waitFor("How was your experience?")
        // The fifth of the five stars.
        stars()[4].performClick()
        // The review's only text field is found by its text-input action rather than by a label.
        compose.onNode(hasSetTextAction()).performTextInput("Fixed it in an hour")
        compose.onNodeWithText("Submit").performClick()

        // Waits until the backend holds exactly one rating for the request. Only then is the
        // review entry opened again, and it now reports the review as already submitted.
        compose.waitUntil(10_000) { reviewRatings(id).size == 1 }
        waitFor("Write a review")
        compose.onNodeWithText("Write a review").performClick()
        waitFor("Review has been submitted already.")
    }

    @Test
    fun reviewWithoutRatingIsNotStored() {
        val token = signIn()
        val id = connectedRequest(token)
        openDetails(token)
        compose.onNodeWithText("Write a review").performClick()
        waitFor("What went wrong?")
        compose.onNode(hasSetTextAction()).performTextInput("No stars")
        // Text alone leaves Submit disabled, and the backend holds no rating for the request
        // afterwards.
        compose.onNodeWithText("Submit").assertIsNotEnabled()
        assertEquals(0, reviewRatings(id).size)
    }

    @Test
    fun reasonForHiringAnotherProIsRecorded() {
        val token = signIn()
        val id = connectedRequest(token)
        openDetails(token)
        compose.onNodeWithText("Who did you hire?").performClick()
        waitFor("Someone else")
        compose.onNodeWithText("FlowRight Plumbers").assertExists()
        compose.onNodeWithText("Someone else").performClick()
        waitFor("High prices")
        // The second toggleable option is the one whose reason is recorded as High prices, as the
        // assertion below requires.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNodeWithText("Done").performClick()

        // reason stays null until the app has posted a reason for this request and company 101, so
        // polling for a non-null value waits for that post.
        compose.waitUntil(10_000) { server.backend.reason(id, 101) != null }
        assertEquals("High prices", server.backend.reason(id, 101))
    }
}
