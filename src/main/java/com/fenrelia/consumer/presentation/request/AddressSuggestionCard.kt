/*
 * Draws one row of the address suggestion list. The item at the given index is cast to a Places
 * autocomplete prediction and shown inside a white card, whose clickable surface runs the handler
 * from addressSuggestionClick. The loading flags, session token, text, coordinates and city states
 * belong to the caller and are only forwarded here, so the handler and the rest of the screen
 * share the same values.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.fenrelia.consumer.session.SessionManager

/**
 * Renders one address suggestion as a clickable card.
 */
internal class AddressSuggestionCard(
  private val predictions: List<Any?>,
  private val isLoading: MutableState<Boolean>,
  private val placesClient: PlacesClient,
  private val sessionToken: MutableState<AutocompleteSessionToken?>,
  private val sessionManager: SessionManager,
  private val navController: NavController,
  private val selectedText: MutableState<String>,
  private val locationName: MutableState<String>,
  private val latitude: MutableDoubleState,
  private val longitude: MutableDoubleState,
  private val cityName: MutableState<String>,
  private val resultLoading: MutableState<Boolean>,
) {
  /**
   * Called once per lazy list item with that item's position in predictions.
   */
  @Composable
  fun Content(scope: LazyItemScope, index: Int) {
    // The cast is unchecked, so a non-prediction element throws ClassCastException. An index past
    // the end throws IndexOutOfBoundsException, so the lazy list must be sized from this same
    // predictions list.
    val prediction = predictions[index] as AutocompletePrediction
      Card(
          modifier = Modifier.fillMaxWidth(),
          colors = CardDefaults.cardColors(containerColor = Color.White)
      ) {
        // The click handler is built on each recomposition from the shared states, so tapping a
        // suggestion can update the loading flags, text, location name, coordinates and city together.
        Surface(
            onClick = addressSuggestionClick(
                    isLoading,
                    prediction,
                    placesClient,
                    sessionToken,
                    sessionManager,
                    navController,
                    selectedText,
                    locationName,
                    latitude = latitude,
                    longitude = longitude,
                    cityName,
                    resultLoading
                ),
            color = Color.White,
        ) {
          // Uses the same prediction as the click handler, so the label shown and the suggestion
          // acted on are always one item.
          addressSuggestionText(prediction)
        }
      }
  }
}
