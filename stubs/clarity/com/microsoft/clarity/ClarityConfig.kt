// Stand-in for the Microsoft Clarity SDK (not served at any version): the config that
// FenreLiaApplication passes to Clarity.initialize. Called members only: the project id and, by
// name, whether uploads may use a metered network.
package com.microsoft.clarity

class ClarityConfig(
    val projectId: String,
    val allowMeteredNetworkUsage: Boolean = false
)
