/*
 * Composable that embeds an Android WebView below the shared toolbar so static pages show inside
 * the app. AndroidView calls factory once when the view enters composition, which creates the
 * WebView and starts the load there.
 */
package com.fenrelia.consumer.presentation.main_screen.account

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.session.SessionManager

/**
 * A fixed web page (about us, terms, privacy policy) under a toolbar with its title and a back
 * arrow. Links open inside the same view.
 */
@Composable
fun WebViewScreen(
    title: String,
    url: String,
    navController: NavHostController,
    manager: SessionManager
) {
    Column(modifier = Modifier.fillMaxSize()) {
        StandardToolbar(
            navController = navController,
            title = title,
            showBackArrow = true
        )
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    webViewClient = WebViewClient()
                    // url is loaded only in factory, and there is no update lambda, so recomposing
                    // with a different url keeps showing the first page.
                    loadUrl(url)
                }
            }
        )
    }
}
