/*
 * Runs when the user picks an autocomplete prediction. It fetches that place's details with the
 * current session token and, on success, copies the prediction text and coordinates into the
 * screen state and the shared request form. It then navigates to the recommendation route.
 * isLoading turns on before the request and is turned off in this code only by the failure path.
 */
package com.fenrelia.consumer.presentation.request

import android.util.Log
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager

class PlaceSelectionAction(
    private val isLoading: MutableState<Boolean>,
    private val prediction: AutocompletePrediction,
    private val client: PlacesClient,
    private val sessionToken: MutableState<AutocompleteSessionToken?>,
    private val manager: SessionManager,
    private val controller: NavController,
    private val selectedText: MutableState<String>,
    private val locationName: MutableState<String>,
    private val latitude: MutableDoubleState,
    private val longitude: MutableDoubleState,
    private val cityName: MutableState<String>,
    private val resultLoading: MutableState<Boolean>,

) : () -> Unit {
    override fun invoke() {
        isLoading.value = true

        val placeId = prediction.placeId
        // Only LAT_LNG is read back in the success listener below.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.NAME,
            Place.Field.LAT_LNG,
            Place.Field.ADDRESS_COMPONENTS
        )
        val fetchPlaceRequest =
            FetchPlaceRequest.builder(placeId, placeFields)
                .setSessionToken(sessionToken.value).build()

        // On success the form is filled and the back stack is cleared; on failure a log line is
        // written and isLoading is cleared, while resultLoading keeps its current value.
        client.fetchPlace(fetchPlaceRequest)
            .addOnSuccessListener { response ->
                selectedText.value = prediction.getFullText(null).toString()
                locationName.value = prediction.getFullText(null).toString()
                // When the place has no coordinates, latitude and longitude keep their earlier
                // values, and those older values are what get written into the form.
                response.place.latLng?.let { latLng ->
                    latitude.doubleValue = latLng.latitude
                    longitude.doubleValue = latLng.longitude
                }
                response.place.addressComponents
                RequestActivity.requestForm.locationSource = "GOOGLE_AUTOCOMPLETE"
                // cityName is copied as it stands, so an empty state gives an empty city in the
                // form.
                RequestActivity.requestForm.cityUname = cityName.value
                RequestActivity.requestForm.lat = latitude.doubleValue
                RequestActivity.requestForm.lng = longitude.doubleValue
                RequestActivity.requestForm.locationName = locationName.value
                // The phone number and client id are copied only when the cached token carries an
                // auth token. If phoneNumber is present but not numeric, toLong throws inside this
                // listener.
                if (manager.cachedToken.value?.auth_token != null) {
                    RequestActivity.requestForm.mobileNumber =
                        manager.cachedToken.value?.phoneNumber?.toLong()
                    RequestActivity.requestForm.clientId = manager.cachedToken.value?.clientId
                }
                resultLoading.value = false
                // Popping up to the graph id with inclusive set removes every existing entry, so
                // back does not return to the search.
                controller.navigate(Screen.RequestScreen.route + "/recommendation") {
                    popUpTo(controller.graph.id) {
                        inclusive = true
                    }
                }
            }.addOnFailureListener { exception ->
                Log.e(
                    "Places",
                    "Place not found: ${exception.message}"
                )
                isLoading.value = false
            }
    }
}
