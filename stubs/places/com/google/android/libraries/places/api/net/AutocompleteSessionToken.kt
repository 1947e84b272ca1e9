// Stand-in for the Google Places SDK's AutocompleteSessionToken (in the package the app imports):
// ties an autocomplete session's calls together; here it only carries its own id.
package com.google.android.libraries.places.api.net

import java.util.UUID

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString(): String = id

    companion object {
        @JvmStatic
        fun newInstance(): AutocompleteSessionToken = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}
