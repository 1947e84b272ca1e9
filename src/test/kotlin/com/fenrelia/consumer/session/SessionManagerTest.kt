/*
 * Checks under Robolectric that a login through SessionManager is still there after a new manager
 * is built over the same token DAO, and that logout clears both that manager's cachedToken and the
 * row stored under SESSION_PK.
 */
package com.fenrelia.consumer.session

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.data.local.AutoAuthPrefsManager
import com.fenrelia.consumer.di.DatabaseModule
import com.fenrelia.consumer.domain.models.AuthToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionManagerTest {

    @Test
    fun loginIsKeptAcrossRestartAndLogoutClearsIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Both managers get this one DAO, so the second sees what the first stored; only the prefs
        // manager is built again.
        val authTokenDao = DatabaseModule.provideAuthTokenDao(DatabaseModule.provideAppDb(context))
        val prefs = AutoAuthPrefsManager(context)

        SessionManager(authTokenDao, prefs)
            .login(AuthToken(auth_token = "user-token", user_id = 7, phoneNumber = "9876543210"))
            .join()
        assertEquals("9876543210", prefs.readPreviousAuthUserPhoneNumber())

        // A new manager over the same database, as after an app restart.
        val restarted = SessionManager(authTokenDao, AutoAuthPrefsManager(context))
        restarted.getCityFromDataStore().join()
        // Robolectric keeps tasks queued on the main looper until it is idled, so the cachedToken
        // checks below only see work that has run by now.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("user-token", restarted.cachedToken.value?.auth_token)
        assertEquals("9876543210", restarted.getCachedToken().value?.phoneNumber)

        restarted.logout().join()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(restarted.cachedToken.value)
        // This reads the DAO directly, so it checks storage rather than the manager's cache; with
        // ?. a missing row also gives null and passes.
        assertNull(authTokenDao.searchByPk(SessionManager.SESSION_PK)?.auth_token)
    }
}
