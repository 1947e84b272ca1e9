/*
 * Shows a request's service image as a 50 dp square, loaded by Coil and cropped to fill.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.fenrelia.consumer.data.remote.model.MiniUserRequest

@Composable
internal fun ColumnScope.RequestCardImage(item: MiniUserRequest) {
    // The string template turns a null URL into the text "null", so Coil never gets a null model.
    AsyncImage(
        model = "${item.serviceImageUrl}",
        contentDescription = item.serviceName,
        modifier = Modifier
            .size(50.dp),
        contentScale = ContentScale.Crop
    )
}
