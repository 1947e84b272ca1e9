/*
 * Holds the SessionManager field that Hilt fills on subclasses; it is lateinit, so reading it
 * before injection throws.
 */
package com.fenrelia.consumer.presentation

import androidx.appcompat.app.AppCompatActivity
import com.fenrelia.consumer.session.SessionManager
import javax.inject.Inject

/**
 * The app's activities extend this (through their Hilt_ classes) to get the injected session.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var sessionManager: SessionManager
}
