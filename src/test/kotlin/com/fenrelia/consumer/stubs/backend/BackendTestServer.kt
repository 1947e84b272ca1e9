package com.fenrelia.consumer.stubs.backend

import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

/**
 * JUnit rule for tests: starts the backend stand-in in-process on a free loopback port and points
 * the app at it through the `fenrelia.backend.url` system property read by
 * NetworkModule.provideRetrofit; stops it afterwards. It also starts the manifest's
 * FirebaseInitProvider, as Android does before the app and Robolectric does not (Firebase's static
 * apps are cleared first: they outlive a test).
 */
class BackendTestServer : ExternalResource() {

    lateinit var backend: BackendStandIn
        private set

    override fun before() {
        backend = BackendStandIn.start()
        System.setProperty(PROPERTY, backend.url)
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.fenrelia.consumer.firebaseinitprovider")
    }

    override fun after() {
        System.clearProperty(PROPERTY)
        backend.stop()
    }

    companion object {
        const val PROPERTY = "fenrelia.backend.url"
    }
}
