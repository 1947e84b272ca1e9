package com.fenrelia.consumer.stubs.backend

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

class BackendStandInTest {

    @get:Rule
    val server = BackendTestServer()

    private val client = OkHttpClient()
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    private fun call(method: String, path: String, body: String? = null, token: String? = null): Pair<Int, Map<String, Any?>> {
        val request = Request.Builder().url(server.backend.url + path)
            .method(method, body?.toRequestBody())
            .apply { token?.let { header("Authorization", "Bearer $it") } }
            .build()
        client.newCall(request).execute().use { return it.code to json.fromJson(it.body!!.string()) as Map<String, Any?> }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun otpLoginThenCreateAndListRequest() {
        val phone = "9876543210"
        val t = (call("POST", "api/self/xauth/login/otp", """{"phoneNumber":"$phone","name":"Asha K"}""")
            .second["data"] as Map<String, Any?>)["t"]
        val code = server.backend.lastOtp(phone)!!
        val wrong = if (code == "111111") "222222" else "111111"
        assertEquals(401, call("POST", "api/self/xauth/login/ologin", """{"t":"$t","v":"$wrong"}""").first)
        val user = call("POST", "api/self/xauth/login/ologin", """{"t":"$t","v":"$code"}""").second["data"] as Map<String, Any?>
        val token = user["token"] as String

        val uid = call("POST", "api/web/v1/request",
            """{"serviceUname":"plumbing","cityUname":"bengaluru","mobileNumber":$phone,"locationName":"Indiranagar"}""")
            .second["data"] as String
        call("PUT", "api/web/v1/request/$uid/verify", "", token)
        val mine = call("GET", "api/v2/self/user-info/requests", token = token).second["data"] as List<Map<String, Any?>>
        assertEquals(listOf(uid), mine.map { it["uid"] })
        val cities = call("GET", "api/v1/open/cities").second["data"] as List<Map<String, Any?>>
        assertTrue(cities.any { it["uname"] == "bengaluru" })
    }
}
