/*
 * Application class whose Hilt-generated base sets up injection; on creation it plants a Timber
 * debug tree, then initializes Clarity with metered network use allowed.
 */
package com.fenrelia.consumer

import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class FenreLiaApplication : Hilt_FenreLiaApplication() {

  override fun onCreate() {
    super.onCreate()

    Timber.plant(Timber.DebugTree())

    registerMicrosoftClarity()
  }

  private fun registerMicrosoftClarity() {
    val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID", allowMeteredNetworkUsage = true)
    Clarity.initialize(applicationContext, config)
  }
}
