// Stand-in for the Google Places SDK's AutocompletePrediction: a suggested place's id and its text
// (primary part, e.g. the area, and the rest of the address).
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.style.CharacterStyle

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String
) {
    /** The style, when given, is laid over the whole text (the SDK marks only the matched part). */
    fun getFullText(matchStyle: CharacterStyle?): SpannableString =
        styled("$primaryText, $secondaryText", matchStyle)

    private fun styled(text: String, style: CharacterStyle?): SpannableString =
        SpannableString(text).apply {
            if (style != null) setSpan(style, 0, length, 0)
        }
}
