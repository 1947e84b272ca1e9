/*
 * Checks the application's start-up under Robolectric, which creates the application before the
 * test body runs. After that, a Timber DebugTree must be planted and Clarity configured with the
 * expected project id and with metered network use allowed.
 */
package com.fenrelia.consumer

import androidx.test.core.app.ApplicationProvider
import com.microsoft.clarity.Clarity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class FenreLiaApplicationTest {
    @Test
    fun startPlantsTimberAndStartsClarityWithTheAppConfig() {
        ApplicationProvider.getApplicationContext<FenreLiaApplication>()

        assertTrue(Timber.forest().any { it is Timber.DebugTree })
        // The config is read with !!, so an app that never configured Clarity fails here with a
        // NullPointerException rather than an assertion message.
        val config = Clarity.config!!
        assertEquals("YOUR_CLARITY_PROJECT_ID", config.projectId)
        assertTrue(config.allowMeteredNetworkUsage)
    }
}
