// Stand-in for the Microsoft Clarity SDK (not served at any version): a run of recorded text,
// as com.microsoft.clarity.a.PlaceholderModels builds it. Called members only.
package com.microsoft.clarity.models.display.blobs

class TextBlob(val id: String?, val glyphs: List<Any>)
