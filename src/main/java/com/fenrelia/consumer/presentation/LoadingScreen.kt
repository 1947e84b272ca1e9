/*
 * Full-size loading placeholder: a Box fills all the space its parent allows and centres a
 * progress spinner tinted with the theme's seed colour.
 */
package com.fenrelia.consumer.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrelia.consumer.presentation.ui.theme.seed

/**
 * A spinner centred in all the space it is given, shown while a result is loading.
 */
@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // No progress value is given, so the indicator spins until the caller stops showing it.
        CircularProgressIndicator(color = seed)
    }
}
