// Stand-in for com.microsoft.clarity.Clarity of the Microsoft Clarity Android SDK, which no
// repository serves. It records no session and uploads nothing: initialize() keeps the config it
// was given and reports that Clarity started, as the SDK does.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @Volatile
    var config: ClarityConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}
