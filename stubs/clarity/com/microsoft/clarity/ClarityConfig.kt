// Stand-in for com.microsoft.clarity.ClarityConfig of the Microsoft Clarity Android SDK, which no
// repository serves. Only what FenreLiaApplication passes: the project id and, by name, whether
// uploads may use a metered network.
package com.microsoft.clarity

class ClarityConfig(
    val projectId: String,
    val allowMeteredNetworkUsage: Boolean = false
)
