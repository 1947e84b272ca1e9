// Stand-in for the Google Places SDK's Place: the fields the app asks for (id, name, coordinates,
// address components); a field not asked for is null, as in the SDK.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

class Place(
    val id: String?,
    val name: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?
) {
    enum class Field { ID, NAME, LAT_LNG, ADDRESS_COMPONENTS }
}
