/*
 * Opens this app's Play Store details page by starting an ACTION_VIEW intent for a web URL from
 * the held context.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenPlayStoreAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        // The system picks the handler for the URL, such as the store app or a browser.
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.fenrelia.consumer"
                )
            )
        )
    }
}
