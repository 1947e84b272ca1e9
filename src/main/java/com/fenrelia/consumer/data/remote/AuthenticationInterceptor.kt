/*
 * OkHttp interceptor that attaches a bearer token read from the stored session row. Callers opt
 * out per request with a marker header.
 */
package com.fenrelia.consumer.data.remote

import com.fenrelia.consumer.data.local.AuthTokenDao
import com.fenrelia.consumer.session.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's token to each request, except those marked No-Authentication, which
 * go on without it (the marker header removed).
 */
class AuthenticationInterceptor @Inject constructor(
    private val authTokenDao: AuthTokenDao
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any value of the marker counts; it is stripped so the server never sees it.
        if (request.header(NO_AUTHENTICATION) != null) {
            return chain.proceed(request.newBuilder().removeHeader(NO_AUTHENTICATION).build())
        }
        // OkHttp calls interceptors on its own threads, so waiting for the database here is fine.
        val authToken = runBlocking { authTokenDao.searchByPk(SessionManager.SESSION_PK) }?.auth_token
            ?: return chain.proceed(request)
        // Reached only when a session row with a token exists; otherwise the request went out
        // unchanged above. header() also replaces any Authorization value already on the request.
        return chain.proceed(
            request.newBuilder().header("Authorization", "Bearer $authToken").build()
        )
    }

    companion object {
        private const val NO_AUTHENTICATION = "No-Authentication"
    }
}
