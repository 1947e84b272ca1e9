/*
 * Robolectric UI tests for MainActivity's home, city sheet, story viewer, search and cost guide,
 * and for the RequestActivity that a service tap opens. Each test first calls launch. It builds
 * the network and repository objects by hand from the DI modules, signs in through the backend's
 * OTP endpoints, saves the session and optionally a city, and then launches MainActivity. The
 * launched scenario is kept in a field so the After method can close whichever activity is
 * current. The waiting helpers poll the semantics tree for up to 10 s, and the search helper also
 * reads the app's SQLite cache directly to know when the service list has loaded.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.app.Application
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager
import com.fenrelia.consumer.data.remote.AuthenticationInterceptor
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.di.DatabaseModule
import com.fenrelia.consumer.di.NetworkModule
import com.fenrelia.consumer.di.RepositoryModule
import com.fenrelia.consumer.getDataStore
import com.fenrelia.consumer.presentation.request.RequestActivity
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 5-9, 21 and 22 from MainActivity, signed in through the backend stand-in's OTP login as the
 * login screens sign in, with the city stored as the city sheet stores it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /**
     * Order 0 makes this rule wrap the compose rule, so the backend starts before the compose rule
     * and stops after it.
     */
    @get:Rule(order = 0)
    val server = BackendTestServer()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /** Signs in, stores [city] when given, and starts MainActivity as the launcher does ([offline]: with the backend gone). */
    private fun launch(city: String? = "Bengaluru", offline: Boolean = false): ActivityScenario<MainActivity> = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Clearing the DataStore means that no city saved earlier can hide the city sheet when
        // city is null.
        context.getDataStore().edit { it.clear() }
        val dao = DatabaseModule.provideAuthTokenDao(DatabaseModule.provideAppDb(context))
        // The cast matches the type that providesOkHttpClient takes.
        val client = NetworkModule.providesOkHttpClient(NetworkModule.providesApiKeyInterceptor(dao) as AuthenticationInterceptor)
        val services = NetworkModule.provideAuthService(NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi()))
        val prefs = RepositoryModule.provideAutoAuthPrefsManager(context)
        val auth = RepositoryModule.provideAuthRepository(
            NetworkModule.provideAuthTokenRemoteSource(services), dao, NetworkModule.provideAuthTokenDtoMapper(),
            NetworkModule.provideAuthTokenDtoMapperAfterVerification(), DatabaseModule.provideAuthTokenEntityMapper(), prefs
        )
        // The registration token from the OTP request is verified with the code the backend last
        // issued. The !! operators fail the test right away if either step returns no data.
        val t = auth.sendOtpParams(OtpRegistrationRequest(PHONE, "Asha K")).first().data!!.registration_token!!
        val token = auth.verifyOtp(OtpVerificationRequest(t, server.backend.lastOtp(PHONE)!!)).first().data!!
        val sessionManager = SessionManager(dao, prefs)
        // join waits for the session writes, so the token and the city are stored before
        // MainActivity reads them.
        sessionManager.login(token).join()
        city?.let { sessionManager.saveCity(it).join() }
        // The backend stops only after sign-in, so login succeeds and only the calls MainActivity
        // makes afterwards fail.
        if (offline) server.backend.stop()
        ActivityScenario.launch(MainActivity::class.java).also { scenario = it }
    }

    /**
     * Tests that switch activities store the new scenario here, so the activity closed after the
     * test is the current one.
     */
    private var scenario: ActivityScenario<*>? = null

    // an open activity keeps its compositions alive and stalls the next test's
    @After
    fun closeActivity() { scenario?.close() }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The home screen counts as loaded once the kitchen story's cover, found by its content
     * description, is on screen.
     */
    private fun waitForHome() = compose.waitUntil(10_000) {
        compose.onAllNodesWithContentDescription(KITCHEN_COVER).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun homeShowsTheStandInsStoriesAndPopularServices() {
        launch()
        waitForHome()
        waitForText("Avg price: ₹300 -  ₹2500")
        // Bengaluru is shown here because launch saved it as the city.
        compose.onNodeWithText("Bengaluru").assertExists()
        compose.onNodeWithText("Stories").assertExists()
        compose.onNodeWithContentDescription(WALLS_COVER).assertExists()
        compose.onNodeWithText("Electrician").assertExists()
        // With the server's default version, the update dialog text must not appear.
        compose.onNodeWithText("This version of the app is outdated", substring = true).assertDoesNotExist()
    }

    @Test
    fun fixedServiceCardGoesThroughQuestionsAndAddressToThePros() {
        launch()
        waitForHome()
        // scrolled into view the card ends under the bottom bar, so the tap goes to its upper part
        compose.onNodeWithText("Sofa cleaning").performScrollTo().performTouchInput { click(percentOffset(0.5f, 0.2f)) }
        // The card's start request is taken from the application's shadow. MainActivity's scenario
        // is then closed and RequestActivity is launched from that intent.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        scenario?.close()
        scenario = ActivityScenario.launch<RequestActivity>(intent)
        waitForText("Q.1 Seats")
        // Matches the selectable control next to the 5 seats label, which answers the first
        // question.
        compose.onNode(isSelectable().and(hasAnySibling(hasText("5 seats")))).performClick()
        waitForText("Search your area")
        compose.onNodeWithText("Search your area").performTextInput("indira")
        waitForText("Indiranagar, Bengaluru, Karnataka, India")
        compose.onNodeWithText("Indiranagar, Bengaluru, Karnataka, India").performClick()
        // Connect becomes enabled only after an address has been picked and the pros list has
        // loaded.
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("Connect").and(isEnabled())).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("SparkleHome Cleaners").assertExists()
    }

    @Test
    fun newerVersionOnTheServerOpensTheUpdateDialog() {
        // One part fewer than the installed 200.4.4, and newer: its minor part is higher.
        server.backend.appVersion = "200.5"
        launch()
        waitForText("This version of the app is outdated. Please update to the latest version for the best experience.")
        compose.onNodeWithText("Update").assertExists()
    }

    @Test
    fun choosingACityInTheSheetSavesIt() {
        // With no city stored, MainActivity shows the city sheet.
        launch(city = null)
        waitForText("Mumbai")
        compose.onNodeWithText("Mumbai").performClick()
        compose.waitUntil(10_000) {
            // A fresh AutoAuthPrefsManager reads the saved city on each poll until it equals
            // Mumbai.
            runBlocking { AutoAuthPrefsManager(ApplicationProvider.getApplicationContext()).readCity() } == "Mumbai"
        }
        waitForHome()
        compose.onNodeWithText("Mumbai").assertExists()
    }

    @Test
    fun cityListThatCannotLoadShowsAnError() {
        launch(city = null, offline = true)
        // With the backend stopped, the city list cannot load. waitForIdle lets composition settle
        // before the latest toast is read on each poll.
        compose.waitUntil(10_000) { compose.waitForIdle(); ShadowToast.getTextOfLatestToast() == "Unknown error" }
    }

    @Test
    fun storyViewerShowsTheTappedStoryAndMovesOn() {
        launch()
        waitForHome()
        compose.onNodeWithContentDescription(KITCHEN_COVER).performClick()
        waitForText("A kitchen in two weeks")
        compose.onNodeWithText("Before").assertExists()
        compose.onNodeWithText("The old kitchen").assertExists()
        // The counter shows the first of the story's two images.
        compose.onNodeWithText("1 / 2").assertExists()
        // The story's second image, then the next story's first.
        compose.onNodeWithText("Next").performClick()
        waitForText("Modular units fitted")
        compose.onNodeWithText("Next").performClick()
        waitForText("Monsoon-proof walls")
        compose.onNodeWithText("Found and sealed").assertExists()
    }

    @Test
    fun searchListsCategoriesAndATappedServiceStartsItsRequest() {
        val scenario = launch()
        waitForHome()
        // The search bar's text starts with Search for, so a substring match finds it.
        compose.onNodeWithText("Search for", substring = true).performClick()
        waitForText("Repairs")
        compose.onNodeWithText("Renovation").assertExists()
        compose.onNodeWithText("Repairs").performClick()
        waitForText("Bathroom Plumbing")
        compose.onNodeWithText("Electrician").assertExists()
        compose.onNodeWithText("Bathroom Plumbing").performClick()
        // Bathroom Plumbing's service has uname bathroom-plumbing and id 5.
        assertRequestStarted(scenario, "Bathroom Plumbing", "bathroom-plumbing", 5L)
    }

    /** The tap started RequestActivity with the service set on it, as the home's service cards set it. */
    private fun assertRequestStarted(scenario: ActivityScenario<MainActivity>, name: String, uname: String, id: Long) {
        // onActivity runs on the main thread, where the activity's shadow gives the intent the tap
        // started.
        scenario.onActivity {
            assertEquals(RequestActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }
        // The service is read from RequestActivity's companion fields, set by the tap, not from
        // intent extras.
        assertEquals(listOf(name, uname, id), listOf(RequestActivity.serviceName, RequestActivity.serviceUname, RequestActivity.serviceId))
    }

    @Test
    fun searchWithNoMatchListsNothing() {
        launch()
        waitForHome()
        compose.onNodeWithText("Search for", substring = true).performClick()
        waitForText("Repairs")
        search("plumb") {
            compose.onAllNodesWithText("Bathroom Plumbing").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("Electrician").fetchSemanticsNodes().isEmpty()
        }
        search("zzz") { compose.onAllNodesWithText("Plumbing", substring = true).fetchSemanticsNodes().isEmpty() }
        // A query with no match also hides the category list.
        compose.onNodeWithText("Repairs").assertDoesNotExist()
    }

    /** Services stored in the app's cache, where the search screen's service load puts the list it shows. */
    private fun storedServices() = SQLiteDatabase.openDatabase(
        ApplicationProvider.getApplicationContext<Application>().getDatabasePath("app_db").path, null, SQLiteDatabase.OPEN_READONLY
    ).use { DatabaseUtils.queryNumEntries(it, "services") }

    /**
     * Types [query] once, after the screen's service load is stored, and checks that [shown] holds
     * and still holds after the screen has had time to load the services again.
     */
    private fun search(query: String, shown: () -> Boolean) {
        // Waits until the services table holds all 25 seeded rows, so the query filters the loaded
        // list.
        compose.waitUntil(10_000) {
            compose.waitForIdle()
            storedServices() == SEEDED_SERVICES
        }
        compose.waitForIdle()
        // Replacement overwrites the field, so a second query does not append to the first one.
        compose.onNode(hasSetTextAction()).performTextReplacement(query)
        compose.waitUntil(10_000, shown)
        // This wait must time out: if shown turns false within 2 s, for example because a reload
        // resets the list, runCatching succeeds and the assertion fails.
        assertTrue(runCatching { compose.waitUntil(2_000) { !shown() } }.isFailure)
    }

    @Test
    fun costGuideTabShowsPopularServicesAndPriceInfo() {
        launch()
        waitForHome()
        compose.onNodeWithText("Cost guide").performClick()
        waitForText("Want the price of pretty much any service?")
        waitForText("Avg price: ₹300 -  ₹2500")
    }

    @Test
    fun costGuideSearchOpensTheServicesCostDetailsAndItsQuoteStartsARequest() {
        val scenario = launch()
        waitForHome()
        compose.onNodeWithText("Cost guide").performClick()
        waitForText("Search for house cleaning")
        compose.onNodeWithText("Search for house cleaning").performClick()
        waitForText("Repairs")
        search("plumb") {
            compose.onAllNodesWithText("Plumbing").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("Electrician").fetchSemanticsNodes().isEmpty()
        }
        compose.onNodeWithText("Plumbing").performClick()
        // The cost-details screen for Plumbing shows this price range as its summary.
        waitForText("₹300.0 - ₹3000.0")
        compose.onNodeWithText("Average Estimate").assertExists()
        // The per-unit answers come from a second request and sit below the summary in the list.
        compose.waitUntil(10_000) {
            // performScrollToNode throws until the per-unit item exists, so runCatching turns each
            // failure into another poll.
            runCatching {
                compose.onNode(hasScrollToNodeAction())
                    .performScrollToNode(hasText("What is the average 1 per visit rate for plumbing?"))
            }.isSuccess
        }
        compose.onNodeWithText("Get a quote").performClick()
        // The cost guide's quote sets the lowercase name and uname, with id 1.
        assertRequestStarted(scenario, "plumbing", "plumbing", 1L)
    }

    private companion object {
        const val PHONE = "9876543210"
        /**
         * The number of rows the services table holds once the seeded service list has loaded.
         */
        const val SEEDED_SERVICES = 25L
        /**
         * The story covers are found by content descriptions that match their image paths.
         */
        const val KITCHEN_COVER = "/stories/kitchen.png"
        const val WALLS_COVER = "/stories/walls.png"
    }
}
