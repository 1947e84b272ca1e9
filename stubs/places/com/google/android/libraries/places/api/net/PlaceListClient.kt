// Stand-in for the Google Places service behind PlacesClient: autocomplete is a case-insensitive
// substring match over the place list shipped in stubs/places/places.json (read from the class path
// as places/places.json); fetchPlace looks a place up by its id. Answers are real
// play-services-tasks Tasks.
package com.google.android.libraries.places.api.net

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import org.json.JSONArray

internal class PlaceListClient(private val places: List<PlaceEntry>) : PlacesClient {

    internal class PlaceEntry(
        val placeId: String,
        val name: String,
        val area: String,
        val city: String,
        val lat: Double,
        val lng: Double
    ) {
        val fullText: String get() = "$name, $area"
    }

    /**
     * Matches by plain case-insensitive substring over "name, area" and answers with a Task that
     * is already complete, whereas the service's Task completes later, off the calling thread.
     */
    override fun findAutocompletePredictions(
        request: FindAutocompletePredictionsRequest
    ): Task<FindAutocompletePredictionsResponse> {
        val query = request.query?.trim().orEmpty()
        val found = if (query.isEmpty()) emptyList() else places
            .filter { it.fullText.contains(query, ignoreCase = true) }
            .map { AutocompletePrediction(it.placeId, it.name, it.area) }
        return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(found))
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val entry = places.firstOrNull { it.placeId == request.placeId }
            ?: return Tasks.forException(
                ApiException(Status(CommonStatusCodes.ERROR, "NOT_FOUND: ${request.placeId}"))
            )
        val fields = request.placeFields
        // Only two address components are made, both from the list entry (its name typed
        // sublocality, its city typed locality), where the service returns the place's full
        // address breakdown.
        val place = Place(
            id = if (Place.Field.ID in fields) entry.placeId else null,
            name = if (Place.Field.NAME in fields) entry.name else null,
            latLng = if (Place.Field.LAT_LNG in fields) LatLng(entry.lat, entry.lng) else null,
            addressComponents = if (Place.Field.ADDRESS_COMPONENTS in fields) AddressComponents(
                listOf(
                    AddressComponent(entry.name, entry.name, listOf("sublocality")),
                    AddressComponent(entry.city, entry.city, listOf("locality"))
                )
            ) else null
        )
        return Tasks.forResult(FetchPlaceResponse.newInstance(place))
    }

    companion object {
        val shared: PlaceListClient by lazy { PlaceListClient(load()) }

        private fun load(): List<PlaceEntry> {
            val text = PlaceListClient::class.java.classLoader!!
                .getResourceAsStream("places/places.json")!!
                .bufferedReader().use { it.readText() }
            val array = JSONArray(text)
            return (0 until array.length()).map { i ->
                val o = array.getJSONObject(i)
                PlaceEntry(
                    o.getString("placeId"), o.getString("name"), o.getString("area"),
                    o.getString("city"), o.getDouble("lat"), o.getDouble("lng")
                )
            }
        }
    }
}
