// Stand-in for the Google Places SDK's FindAutocompletePredictionsResponse: the predictions found.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction

class FindAutocompletePredictionsResponse private constructor(
    val autocompletePredictions: List<AutocompletePrediction>
) {
    companion object {
        @JvmStatic
        fun newInstance(predictions: List<AutocompletePrediction>): FindAutocompletePredictionsResponse =
            FindAutocompletePredictionsResponse(predictions)
    }
}
