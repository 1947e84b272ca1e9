/*
 * Gives every Context the same preferences DataStore, persisted under the name "settings".
 */
package com.fenrelia.consumer

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences DataStore; the delegate keeps a single instance per process.
 */
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Going through applicationContext means activities, services and the application all reach the
 * one store.
 */
fun Context.getDataStore(): DataStore<Preferences> = applicationContext.appDataStore
