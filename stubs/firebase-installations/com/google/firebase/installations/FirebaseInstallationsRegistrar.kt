// Stand-in for com.google.firebase:firebase-installations (not served; only its interop
// interfaces are): the registrar that gives FirebaseMessaging the FirebaseInstallationsApi it
// requires. The installation id is generated here once and kept in the app's preferences, and the
// auth token is made locally, since the Firebase installations server can't be reached.
package com.google.firebase.installations

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.installations.internal.FidListener
import com.google.firebase.installations.internal.FidListenerHandle
import java.util.UUID

class FirebaseInstallationsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstallationsApi::class.java)
            .add(Dependency.required(Context::class.java))
            .factory { LocalInstallations(it.get(Context::class.java)) }
            .build()
    )
}

private class LocalInstallations(context: Context) : FirebaseInstallationsApi {
    private val prefs = context.getSharedPreferences("firebase_installations", Context.MODE_PRIVATE)
    private val listeners = mutableSetOf<FidListener>()

    @Synchronized
    private fun fid(): String = prefs.getString(KEY_FID, null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_FID, it).apply() }

    override fun getId(): Task<String> = Tasks.forResult(fid())

    override fun getToken(forceRefresh: Boolean): Task<InstallationTokenResult> {
        val now = System.currentTimeMillis()
        return Tasks.forResult(
            InstallationTokenResult.builder()
                .setToken("local-" + fid())
                .setTokenCreationTimestamp(now)
                .setTokenExpirationTimestamp(now + TOKEN_LIFETIME_MS)
                .build()
        )
    }

    override fun delete(): Task<Void> {
        synchronized(this) { prefs.edit().remove(KEY_FID).apply() }
        val newFid = fid()
        synchronized(listeners) { listeners.toList() }.forEach { it.onFidChanged(newFid) }
        return Tasks.forResult(null)
    }

    override fun registerFidListener(listener: FidListener): FidListenerHandle {
        synchronized(listeners) { listeners.add(listener) }
        return FidListenerHandle { synchronized(listeners) { listeners.remove(listener) } }
    }

    companion object {
        private const val KEY_FID = "fid"
        private const val TOKEN_LIFETIME_MS = 60 * 60 * 1000L
    }
}
