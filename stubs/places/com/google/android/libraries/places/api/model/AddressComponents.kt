// Stand-in for the Google Places SDK's AddressComponents / AddressComponent: the parts of a place's
// address (area, city), each with its types.
package com.google.android.libraries.places.api.model

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)
