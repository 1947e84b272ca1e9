// Stand-in for the Google Places SDK's entry point (com.google.android.libraries.places.api.Places):
// the served Places 6.x lacks the calls the app makes and its server can't be reached, so the client
// answers from the place list shipped in stubs/places/places.json.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlaceListClient
import com.google.android.libraries.places.api.net.PlacesClient

object Places {
    private var apiKey: String? = null

    /**
     * Only keeps the key and ignores the context; no request ever carries the key, unlike in the
     * SDK.
     */
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return PlaceListClient.shared
    }
}
