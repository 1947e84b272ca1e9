// Stand-in for the Google Places SDK's PlacesClient: autocomplete and place lookup, answered by
// PlaceListClient over the place list shipped in stubs/places/places.json.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}
