package com.fenrelia.consumer.stubs.backend

import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * JUnit rule for tests: starts the backend stand-in in-process on a free loopback port and points
 * the app at it through the `fenrelia.backend.url` system property read by
 * NetworkModule.provideRetrofit; stops it afterwards. It also starts the manifest's
 * FirebaseInitProvider, as Android does before the app and Robolectric does not (Firebase's static
 * apps are cleared first: they outlive a test).
 */
class BackendTestServer : ExternalResource() {

    lateinit var backend: BackendStandIn
        private set

    private val http = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    /** Calls the stand-in directly, with [token] as the bearer when given; returns the answer's "data". */
    fun call(method: String, path: String, body: String? = null, token: String? = null): Any? {
        val request = Request.Builder().url(backend.url + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .build()
        http.newCall(request).execute().use {
            return (json.fromJson(it.body!!.string()) as Map<*, *>)["data"]
        }
    }

    /** Signs [phone] in at the stand-in with the code it sent, as the login screens do; returns the token. */
    fun signIn(phone: String, name: String): String {
        val t = (call("POST", "api/self/xauth/login/otp", """{"phoneNumber":"$phone","name":"$name"}""") as Map<*, *>)["t"]
        return (call("POST", "api/self/xauth/login/ologin", """{"t":"$t","v":"${backend.lastOtp(phone)}"}""") as Map<*, *>)["token"] as String
    }

    override fun before() {
        backend = BackendStandIn.start()
        System.setProperty(PROPERTY, backend.url)
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.fenrelia.consumer.firebaseinitprovider")
    }

    override fun after() {
        System.clearProperty(PROPERTY)
        backend.stop()
    }

    companion object {
        const val PROPERTY = "fenrelia.backend.url"
    }
}
