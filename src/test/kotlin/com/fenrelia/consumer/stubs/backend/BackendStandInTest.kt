package com.fenrelia.consumer.stubs.backend

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.data.remote.AuthenticationInterceptor
import com.fenrelia.consumer.data.remote.requests.OtpRegistrationRequest
import com.fenrelia.consumer.data.remote.requests.OtpVerificationRequest
import com.fenrelia.consumer.data.remote.requests.UserFormRequest
import com.fenrelia.consumer.di.DatabaseModule
import com.fenrelia.consumer.di.NetworkModule
import com.fenrelia.consumer.di.RepositoryModule
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Drives the backend stand-in through the app's own repositories, built as NetworkModule,
 * RepositoryModule and DatabaseModule build them (OkHttp, Moshi, AuthenticationInterceptor, Room).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {

    @get:Rule
    val server = BackendTestServer()

    @Test
    fun otpLoginThenCreateAndListRequest() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val dao = DatabaseModule.provideAuthTokenDao(DatabaseModule.provideAppDb(context))
        val client = NetworkModule.providesOkHttpClient(NetworkModule.providesApiKeyInterceptor(dao) as AuthenticationInterceptor)
        val services = NetworkModule.provideAuthService(NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi()))
        val prefs = RepositoryModule.provideAutoAuthPrefsManager(context)
        val auth = RepositoryModule.provideAuthRepository(
            NetworkModule.provideAuthTokenRemoteSource(services), dao, NetworkModule.provideAuthTokenDtoMapper(),
            NetworkModule.provideAuthTokenDtoMapperAfterVerification(), DatabaseModule.provideAuthTokenEntityMapper(), prefs
        )
        val phone = "9876543210"

        val t = auth.sendOtpParams(OtpRegistrationRequest(phone, "Asha K")).first().data!!.registration_token!!
        val code = server.backend.lastOtp(phone)!!
        val wrong = auth.verifyOtp(OtpVerificationRequest(t, if (code == "111111") "222222" else "111111")).first()
        assertEquals(Status.ERROR, wrong.status)
        assertNotNull(wrong.data?.errorResponse)
        val signedIn = auth.verifyOtp(OtpVerificationRequest(t, code)).first()
        assertEquals(Status.SUCCESS, signedIn.status)
        SessionManager(dao, prefs).login(signedIn.data!!).join()

        val jobs = RepositoryModule.provideJobsRepository(
            NetworkModule.provideJobsRemoteSource(services), NetworkModule.provideServiceRequestDtoMapper()
        )
        val uid = jobs.createServiceRequest(
            UserFormRequest(serviceUname = "plumbing", cityUname = "bengaluru", mobileNumber = phone.toLong(), locationName = "Indiranagar")
        ).first().data!!.requestId!!
        assertEquals(Status.SUCCESS, jobs.verifyRequest(uid).first().status)
        val projects = RepositoryModule.provideProjectsRepository(
            NetworkModule.provideProjectsRemoteSource(services), NetworkModule.provideProjectsDtoMapper(),
            NetworkModule.provideProjectDtoMapper()
        ).getProjects().first()
        assertEquals(listOf(uid), projects.data!!.projectsData!!.map { it.uid })

        val cities = RepositoryModule.provideCommonRepository(NetworkModule.provideCommonRemoteSource(services)).getCities().first()
        assertTrue(cities.data!!.cities!!.any { it.uname == "bengaluru" })
    }
}
