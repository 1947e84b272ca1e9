/*
 * Stores each autocomplete response's predictions in the shared state, replacing the previous
 * list.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

class PredictionsResultHandler(
    private val predictions: MutableState<List<AutocompletePrediction>>,
) : (FindAutocompletePredictionsResponse) -> Unit {
    override fun invoke(response: FindAutocompletePredictionsResponse) {
        // An empty response clears the list.
        predictions.value = response.autocompletePredictions
    }
}
