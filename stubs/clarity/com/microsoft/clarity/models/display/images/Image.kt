// Stand-in for the Microsoft Clarity SDK (not served at any version): an image of a recorded
// frame, as com.microsoft.clarity.a.PlaceholderModels builds it. Called members only.
package com.microsoft.clarity.models.display.images

class Image(val id: String?, val dataHash: String, val width: Int?, val height: Int?)
