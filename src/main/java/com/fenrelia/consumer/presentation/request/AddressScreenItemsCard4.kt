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
internal class AddressScreenItemsCard4(
  private val predictions: List<Any?>,
  private val query: MutableState<Boolean>,
  private val placesClient: PlacesClient,
  private val errorMessage: MutableState<AutocompleteSessionToken?>,
  private val sessionManager: SessionManager,
  private val navController: NavController,
  private val addressLine: MutableState<String>,
  private val addressError: MutableState<String>,
  private val latitude: MutableDoubleState,
  private val longitude: MutableDoubleState,
  private val selectedPrediction:
      MutableState<String>,
  private val searchActive: MutableState<Boolean>,
) {
  @Composable
  fun Content(scope: LazyItemScope, index: Int) {
    // The cast fails at runtime when the item at this index is not an AutocompletePrediction, so
    // the list must hold only predictions.
    val prediction = predictions[index] as AutocompletePrediction
      Card(
          modifier = Modifier.fillMaxWidth(),
          colors = CardDefaults.cardColors(containerColor = Color.White)
      ) {
        // The click handler is built on each recomposition from the shared states, so tapping a
        // suggestion can update query, address, coordinates, selection and search state together.
        Surface(
            onClick = addressSuggestionClick(
                    query,
                    prediction,
                    placesClient,
                    errorMessage,
                    sessionManager,
                    navController,
                    addressLine,
                    addressError,
                    latitude = latitude,
                    longitude = longitude,
                    selectedPrediction,
                    searchActive
                ),
            color = Color.White,
        ) {
          // The suggestion text is drawn inside the clickable surface, so taps anywhere on the
          // text fire the handler.
          addressSuggestionText(prediction)
        }
      }
  }
}
