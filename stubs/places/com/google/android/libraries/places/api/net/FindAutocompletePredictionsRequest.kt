// Stand-in for the Google Places SDK's FindAutocompletePredictionsRequest: the typed text and the
// session token, built as the SDK builds it.
package com.google.android.libraries.places.api.net

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val sessionToken: AutocompleteSessionToken?
) {
    class Builder {
        private var query: String? = null
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?): Builder = apply { this.query = query }

        fun setSessionToken(sessionToken: AutocompleteSessionToken?): Builder =
            apply { this.sessionToken = sessionToken }

        fun build(): FindAutocompletePredictionsRequest =
            FindAutocompletePredictionsRequest(query, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
