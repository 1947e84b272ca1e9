/*
 * Exercises the messaging service directly. Robolectric creates it once per test, and the tests
 * then call its callbacks as Firebase would. A data message must become one posted notification on
 * the default channel, and tapping it must open MainActivity. A new token must reach the backend
 * for the user already signed in. That test signs in through the auth repository the service gets
 * from Hilt's AppTokenEntryPoint, stores the session with a real SessionManager, and then polls
 * until the backend records the token.
 */
package com.fenrelia.consumer.presentation.firebase

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.MainActivity
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.di.DatabaseModule
import com.fenrelia.consumer.di.RepositoryModule
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.storeIssuedToken
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @get:Rule
    val server = BackendTestServer()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: MyFirebaseMessagingService

    @Before
    fun start() {
        // create() runs onCreate, so the service is ready for callbacks in the state the platform
        // would leave it.
        service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    }

    @Test
    fun aDataMessagePostsANotificationThatOpensMainActivity() {
        // Only setData is used, so the title and text must come from the data map.
        service.onMessageReceived(
            RemoteMessage.Builder("000000000000@fcm.googleapis.com")
                .setData(mapOf("title" to "Your request", "text" to "A pro has answered"))
                .build()
        )

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also proves that one message posts exactly one notification.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Your request", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("A pro has answered", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("htrdefault", notification.channelId)
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component?.className
        )
    }

    @Test
    fun aNewTokenReachesTheBackendForTheSignedInUser() = runBlocking {
        // Takes the repository from the app's Hilt graph, so it talks to the same backend client
        // that the service uses.
        val auth = EntryPointAccessors
            .fromApplication(app, MyFirebaseMessagingService.AppTokenEntryPoint::class.java)
            .authRepository()
        val phone = "9876543210"
        // Registration returns a token; together with the OTP the backend issued for the phone, it
        // verifies into the signed-in user.
        val t = auth.sendOtpParams(OtpRegistrationRequest(phone, "Asha K")).first().data!!.registration_token!!
        val user = auth.verifyOtp(OtpVerificationRequest(t, server.backend.lastOtp(phone)!!)).first().data!!
        val db = DatabaseModule.provideAppDb(app)
        SessionManager(DatabaseModule.provideAuthTokenDao(db), RepositoryModule.provideAutoAuthPrefsManager(app))
            .login(user).join()
        // Records the token as the one Firebase issued, the same value passed to onNewToken below.
        storeIssuedToken(app, "fcm-token-1")

        // The upload is asynchronous, so the loop below polls for up to ten seconds, idling the
        // main looper every 50 ms.
        service.onNewToken("fcm-token-1")

        val deadline = System.currentTimeMillis() + 10_000
        while (server.backend.appToken(phone) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals("fcm-token-1", server.backend.appToken(phone))
    }
}
