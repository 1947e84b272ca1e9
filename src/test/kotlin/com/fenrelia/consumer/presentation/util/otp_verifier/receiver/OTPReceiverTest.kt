/*
 * Tests the SMS Retriever path of the login screen. AuthActivity is launched by its compose rule
 * after the backend server rule has started, a code is requested for a phone number, and then a
 * SMS_RETRIEVED broadcast is sent as Play services would send it. A successful broadcast carrying
 * the backend's OTP must log the user in and open MainActivity at the home screen; a timeout must
 * change nothing.
 */
package com.fenrelia.consumer.presentation.util.otp_verifier.receiver

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.presentation.auth.login.AuthActivity
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OTPReceiverTest {
    private val server = BackendTestServer()
    private val rule = createAndroidComposeRule<AuthActivity>()

    /**
     * RuleChain makes the server the outer rule, so it is running before the compose rule launches
     * AuthActivity and the first code is requested.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(server).around(rule)

    private val phone = "9876543210"

    @Before
    fun askForACode() {
        // The login screen's only text field takes the number. The wait ends once the screen
        // mentions the verification code, which is when the test goes on to expect a code from the
        // backend.
        rule.onNode(hasSetTextAction()).performTextInput(phone)
        rule.onNodeWithText("Continue").performClick()
        rule.waitUntil(10_000) {
            rule.onAllNodes(hasText("verification code", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Sent as Play services sends it, holding [SmsRetriever.SEND_PERMISSION]. */
    private fun smsRetrieved(status: Int, message: String? = null) {
        // A receiver registered with that permission only gets broadcasts from senders that hold
        // it, so the app is granted it first.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(SmsRetriever.SEND_PERMISSION)
        ApplicationProvider.getApplicationContext<Application>().sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        )
        // Lets the broadcast be delivered and the screen react before the test checks anything.
        rule.waitForIdle()
    }

    @Test
    fun theCodeInTheRetrievedSmsLogsTheUserIn() {
        val code = server.backend.lastOtp(phone)!!
        // The retrieved message carries the code the backend issued for this number inside the SMS
        // text.
        smsRetrieved(CommonStatusCodes.SUCCESS, "<#> $code is your FenreLia verification code")

        // Polls until the session holds a token, whose phone number must be the one typed.
        rule.waitUntil(10_000) { rule.activity.sessionManager.cachedToken.value != null }
        assertEquals(phone, rule.activity.sessionManager.cachedToken.value?.phoneNumber)
        val next = shadowOf(rule.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals("home_screen", next.getStringExtra("startDestination"))
    }

    @Test
    fun aTimeoutLeavesTheScreenWaitingForTheCode() {
        smsRetrieved(CommonStatusCodes.TIMEOUT)

        rule.onNodeWithText("verification code", substring = true).assertIsDisplayed()
        // No activity was started and no token was stored: the timeout is ignored and the screen
        // keeps waiting for the code.
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        assertNull(rule.activity.sessionManager.cachedToken.value)
    }
}
