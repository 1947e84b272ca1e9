/*
 * Checks that when the backend is unreachable, each listed remote source call emits the 503 error
 * Response built by failedResponse instead of throwing or ending empty. The services are built
 * straight from NetworkModule's providers, with no interceptors.
 */
package com.fenrelia.consumer.data.remote.sources.implementation

import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.data.remote.requests.RequestServiceQuestionForm
import com.fenrelia.consumer.data.remote.requests.UserProPaymentRequest
import com.fenrelia.consumer.di.NetworkModule
import com.fenrelia.consumer.stubs.backend.BackendTestServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteSourcesTest {

    @get:Rule
    val server = BackendTestServer()

    @Test
    fun aCallThatCannotReachTheServerEmitsAnErrorResponse() = runBlocking {
        // The backend is stopped before any call is made, so every request fails to connect.
        server.backend.stop()
        val services = NetworkModule.provideAuthService(NetworkModule.provideRetrofit(OkHttpClient(), NetworkModule.provideMoshi()))
        val payments = NetworkModule.providePaymentRemoteSource(services)
        val recommended = NetworkModule.provideRecommendedCompaniesRemoteSource(services)
        val common = NetworkModule.provideCommonRemoteSource(services)
        // Each entry is a flow's first emission. first() throws if a flow ends without emitting,
        // so building this list also proves that each source emits.
        val failed = listOf(
            payments.initiatePayment(UserProPaymentRequest(id = 1)).first(),
            payments.sendPayment(1).first(),
            recommended.getRecommendations("r1").first(),
            recommended.updateServiceQuestionAnswerToRequest("r1", RequestServiceQuestionForm(emptyList())).first(),
            recommended.confirmEnquiry("r1", ConfirmUserRequest(listOf(1))).first(),
            NetworkModule.provideProjectsRemoteSource(services).getProjects().first(),
            common.getCities().first(),
            common.getCurrentLocation(12.97, 77.59).first(),
        )
        // 503 is the code failedResponse gives every failed call.
        failed.forEach { assertEquals(503, it.code()) }
    }
}
