/*
 * Keeps the last authenticated phone number and city in a Preferences DataStore. The save methods
 * write one key each through edit. The read methods take a one-time snapshot with first().
 * preferencesFlow maps every stored change into a User.
 */
package com.fenrelia.consumer.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.fenrelia.consumer.data.local.model.User
import com.fenrelia.consumer.getDataStore
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AutoAuthPrefsManager @Inject constructor(
    context: Context
) {
    private val dataStore: DataStore<Preferences> = context.getDataStore()

    /**
     * edit runs as an atomic read-modify-write and overwrites any earlier number stored under the
     * same key.
     */
    suspend fun saveAuthenticatedUserToDataStore(phoneNumber: String) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.PREVIOUS_AUTH_USER] = phoneNumber
        }
    }

    suspend fun saveCityToDataStore(city: String) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.PREVIOUS_CITY] = city
        }
    }

    /**
     * Returns null when nothing was ever saved; unlike preferencesFlow, an IOException from the
     * store is not caught here.
     */
    suspend fun readPreviousAuthUserPhoneNumber(): String? =
        dataStore.data.first()[PreferencesKeys.PREVIOUS_AUTH_USER]

    suspend fun readCity(): String? =
        dataStore.data.first()[PreferencesKeys.PREVIOUS_CITY]

    /**
     * A missing key becomes an empty string through orEmpty, so before any save this emits User
     * with phoneNumber "" and city "".
     */
    val preferencesFlow: Flow<User> =
        dataStore.data
            // Read failures fall back to empty preferences; other errors propagate
            .catch { exception ->
                if (exception is IOException) {
                    // After this fallback the upstream flow has already ended, so no further
                    // updates are emitted.
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }
            .map { preferences ->
                User(
                    phoneNumber = preferences[PreferencesKeys.PREVIOUS_AUTH_USER].orEmpty(),
                    city = preferences[PreferencesKeys.PREVIOUS_CITY].orEmpty()
                )
            }

    /**
     * The save and read methods share these keys, so renaming a key string leaves any previously
     * stored value unreadable.
     */
    private object PreferencesKeys {
        val PREVIOUS_AUTH_USER = stringPreferencesKey("com.fenrelia.consumer.app.PREVIOUS_AUTH_USER")
        val PREVIOUS_CITY = stringPreferencesKey("com.fenrelia.consumer.app.CITY")
    }
}
