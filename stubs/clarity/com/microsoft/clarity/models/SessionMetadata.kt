// Stand-in for the Microsoft Clarity SDK (not served at any version): the session model that
// com.microsoft.clarity.a.PlaceholderModels builds. Called members only.
package com.microsoft.clarity.models

class SessionMetadata(
    val sessionId: String,
    val userId: String,
    val projectId: String,
    val version: String,
    val startTime: Long,
    val pageNum: Int,
    val metered: Boolean,
    val ingestUrl: String,
)
