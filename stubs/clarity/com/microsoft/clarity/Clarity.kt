// Stand-in for the Microsoft Clarity SDK (not served at any version): the entry point that
// FenreLiaApplication starts. It records no session and uploads nothing: initialize() keeps the
// config it was given and reports that Clarity started, as the SDK does.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @Volatile
    var config: ClarityConfig? = null
        private set

    /**
     * Always returns true and records nothing, unlike the real SDK, which starts capturing
     * sessions.
     */
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}
