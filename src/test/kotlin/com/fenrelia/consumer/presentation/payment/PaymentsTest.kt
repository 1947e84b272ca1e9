/*
 * Exercises the payment screens of MainActivity and PaymentActivity against the rule-held backend
 * server. @Before signs a user in, connects a plumbing request to company 101 and records the one
 * payment request that connection produces. Each test then either walks the payment screens or
 * drives PaymentActivity and its checkout callbacks directly. PaymentActivity keeps userProPayment
 * and transactionId in static fields, which the tests set, reset and read to see what the screens
 * chose. Every launched scenario is kept in a list and closed after the test.
 */
package com.fenrelia.consumer.presentation.payment

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.data.remote.model.UserProPayment
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.presentation.BaseActivity
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Payments against the backend stand-in: a signed-in user whose request is connected to a pro; the
 * pro's visit fee is a payment request the user has not paid.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    /**
     * Order 0 keeps the server outside the compose rule, so it is up before any composition and
     * outlives it.
     */
    @get:Rule(order = 0)
    val server = BackendTestServer()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private val phone = "9876543210"
    private lateinit var token: String
    private var paymentRequestId = 0L

    @Suppress("UNCHECKED_CAST")
    @Before
    fun signedInUserWithAConnectedPro() {
        token = server.signIn(phone, "Asha K")
        val uid = server.call("POST", "api/web/v1/request", """{"serviceUname":"plumbing","cityUname":"bengaluru","mobileNumber":$phone}""", token)
        server.call("PUT", "api/web/v1/request/$uid/verify", "", token)
        server.call("POST", "api/v1/self/request/$uid/enquiries", """{"name":[101]}""", token)
        // single() fails the setup unless the connection produced exactly one payment request.
        val requested = server.call("GET", "api/v1/self/payment/request/list", token = token) as List<Map<String, Any?>>
        paymentRequestId = (requested.single()["id"] as Number).toLong()
        // transactionId is static and survives from one test to the next, so it is cleared to make
        // the checkout test's polling see only that test's order.
        PaymentActivity.transactionId = null
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    // an open activity keeps its compositions alive and stalls the next test's
    @After
    fun closeActivities() = scenarios.forEach { it.close() }

    /**
     * Records the scenario so it gets closed, logs in on the main thread while blocking until the
     * login job completes, then lets the compose rule settle so the screens see the session.
     */
    private fun <A : BaseActivity> signIn(scenario: ActivityScenario<A>) {
        scenarios += scenario
        scenario.onActivity { runBlocking { it.sessionManager.login(AuthToken(auth_token = token, phoneNumber = phone)).join() } }
        compose.waitForIdle()
    }

    /**
     * Matches substrings, since status and id text can sit inside longer labels; times out after
     * 10 seconds.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun launchMain(): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("startDestination", Screen.PaymentScreen.route)
        return ActivityScenario.launch<MainActivity>(intent).also { signIn(it) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun historyListsTheStandInsTransactionAndOpensItsDetails() {
        // Creating an order for the payment request yields a transaction with status INITIATED.
        // The details screen shows its id prefixed with HTR-, so id 42 would appear as HTR-42.
        val order = server.call("PUT", "api/v1/self/payment/$paymentRequestId/create", "", token) as Map<String, Any?>
        val transactionId = (order["transactionId"] as Number).toLong()
        launchMain()

        compose.onNodeWithText("Payment history").performClick()
        waitForText("INITIATED")
        compose.onNodeWithText("INITIATED").performClick()

        waitForText("HTR-$transactionId")
        compose.onNodeWithText("Requested").assertExists()
        compose.onNodeWithText("Paying FlowRight Plumbers").assertExists()
    }

    @Test
    fun anEligibleProLeadsToItsRequestedPaymentAndOpensPaymentActivity() {
        val scenario = launchMain()

        // Pay now lists the pros the user can pay. Choosing company 101 lists its requested
        // payments, and the UNPAID one is the request from @Before.
        compose.onNodeWithText("Pay now").performClick()
        waitForText("FlowRight Plumbers")
        compose.onNodeWithText("FlowRight Plumbers").performClick()
        waitForText("Requested Payments")
        compose.onNodeWithText("UNPAID").performClick()

        scenario.onActivity {
            // The start is read from the launching activity's shadow, and the chosen payment is
            // checked through PaymentActivity's static field.
            assertEquals(PaymentActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
        }
        assertEquals(paymentRequestId, PaymentActivity.userProPayment?.id)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun payingOpensCheckoutWithTheStandInsOrderAndAReportedSuccessStaysUnpaid() {
        // Set directly, as the payment screen would set it, so PaymentActivity can launch on its
        // own; the amount gives the button label Pay ₹299.0.
        PaymentActivity.userProPayment = UserProPayment(
            id = paymentRequestId, amount = 299.0, companyName = "FlowRight Plumbers", serviceName = "Plumbing"
        )
        val scenario = ActivityScenario.launch(PaymentActivity::class.java).also { signIn(it) }

        compose.onNodeWithText("Pay ₹299.0").performClick()
        // Nothing on screen changes when the order arrives: wait for the transaction id itself.
        repeat(50) { if (PaymentActivity.transactionId == null) { Thread.sleep(200); compose.waitForIdle() } }
        // The loop above gives up after 50 × 200 ms, about 10 seconds; if no order arrived by
        // then, the !! fails the test.
        val transactionId = PaymentActivity.transactionId!!
        val details = server.call("GET", "api/v1/self/payment/transaction/details?transactionId=$transactionId", token = token) as Map<String, Any?>
        compose.waitForIdle()
        scenario.onActivity {
            val checkout = shadowOf(it).nextStartedActivity
            // Checkout is started with its options as a JSON string extra. The order id must match
            // the backend's, and the 299.0 fee is sent as 29900, that is 299.0 × 100.
            assertEquals("com.razorpay.CheckoutActivity", checkout.component?.className)
            val options = JSONObject(checkout.getStringExtra("OPTIONS")!!)
            assertEquals(details["orderId"], options.getString("order_id"))
            assertEquals(29900L, options.getLong("amount"))
        }

        // Checkout reports success, but the stand-in has not been told the order is paid.
        scenario.onActivity { it.onPaymentSuccess("pay_reported", null) }
        // After the success callback the transaction's details still show Requested, matching the
        // backend's INITIATED status, which the callback alone does not change.
        waitForText("HTR-$transactionId")
        compose.onNodeWithText("Requested").assertExists()
        assertEquals("INITIATED", server.backend.transactionStatus(transactionId))
    }

    @Test
    fun aCancelledCheckoutShowsTheToast() {
        // Error code 0 with the cancel message goes straight to the callback; the toast needs no
        // sign-in and no backend state.
        ActivityScenario.launch(PaymentActivity::class.java).onActivity {
            it.onPaymentError(0, "Payment cancelled by user", null)
        }
        assertEquals("Payment Cancelled", ShadowToast.getTextOfLatestToast())
    }
}
