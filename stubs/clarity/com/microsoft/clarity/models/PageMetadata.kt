// Stand-in for the Microsoft Clarity SDK (not served at any version): the page model that
// com.microsoft.clarity.a.PlaceholderModels builds. Called members only.
package com.microsoft.clarity.models

class PageMetadata(val sessionMetadata: SessionMetadata, val pageNum: Int)
