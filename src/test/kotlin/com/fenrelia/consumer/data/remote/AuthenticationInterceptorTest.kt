/*
 * Checks that the authentication interceptor adds the signed-in user's bearer token to ordinary
 * API calls and leaves open endpoints without one. A real SessionManager logs in through the Room
 * DAO that the interceptor also reads. The OkHttp client from NetworkModule gets one more
 * interceptor, which records each request and answers with a canned 200, so nothing goes over the
 * network.
 */
package com.fenrelia.consumer.data.remote

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager
import com.fenrelia.consumer.data.remote.services.HtrServices
import com.fenrelia.consumer.di.DatabaseModule
import com.fenrelia.consumer.di.NetworkModule
import com.fenrelia.consumer.domain.models.AuthToken
import com.fenrelia.consumer.session.SessionManager
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationInterceptorTest {

    @Test
    fun signedInRequestsCarryTheTokenAndNoAuthenticationOnesDoNot() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val authTokenDao = DatabaseModule.provideAuthTokenDao(DatabaseModule.provideAppDb(context))
        // join waits until the login coroutine has written the token, so the first request cannot
        // go out before the row exists.
        SessionManager(authTokenDao, AutoAuthPrefsManager(context))
            .login(AuthToken(auth_token = "user-token", phoneNumber = "9876543210"))
            .join()

        // Stands in for the server: records each request as the app's interceptor left it.
        val sent = mutableListOf<Request>()
        // newBuilder keeps NetworkModule's interceptors and adds the recorder after them, so the
        // recorder sees each request as those interceptors left it. It returns without calling
        // proceed, so the chain ends there.
        val client = NetworkModule.providesOkHttpClient(AuthenticationInterceptor(authTokenDao))
            .newBuilder()
            .addInterceptor { chain ->
                sent += chain.request()
                // The body holds an empty data array so that both calls' responses parse.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("{\"data\":[]}".toResponseBody()).build()
            }
            .build()
        val htrServices = NetworkModule.provideAuthService(
            NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi())
        )

        htrServices.getProjects()
        htrServices.getCities()

        assertEquals("Bearer user-token", sent[0].header("Authorization"))
        // The open call must leave with neither header: no token is added to it, and any
        // No-Authentication marker on it is gone before sending.
        assertNull(sent[1].header("Authorization"))
        assertNull(sent[1].header("No-Authentication"))
        // The path confirms that the second recorded request is the cities call.
        assertEquals("/api/v1/open/cities", sent[1].url.encodedPath)
    }
}
