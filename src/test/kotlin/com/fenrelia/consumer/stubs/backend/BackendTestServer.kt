package com.fenrelia.consumer.stubs.backend

import org.junit.rules.ExternalResource

/**
 * JUnit rule for tests: starts the backend stand-in in-process on a free loopback port and points
 * the app at it through the `fenrelia.backend.url` system property read by
 * NetworkModule.provideRetrofit; stops it afterwards.
 */
class BackendTestServer : ExternalResource() {

    lateinit var backend: BackendStandIn
        private set

    override fun before() {
        backend = BackendStandIn.start()
        System.setProperty(PROPERTY, backend.url)
    }

    override fun after() {
        System.clearProperty(PROPERTY)
        backend.stop()
    }

    companion object {
        const val PROPERTY = "fenrelia.backend.url"
    }
}
