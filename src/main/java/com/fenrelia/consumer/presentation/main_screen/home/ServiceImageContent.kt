/*
 * Draws the first request's service image as a 50 dp square, cropped to fill, loaded
 * asynchronously with Coil.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.fenrelia.consumer.data.remote.model.MiniUserRequest

internal class ServiceImageContent(
    private val requestsListState: State<List<MiniUserRequest>?>
) {

    /**
     * Declared as a ColumnScope extension operator, so code inside a Column can call an instance
     * like a composable function.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // The state is read on each composition and must hold a non-null, non-empty list; the
        // service name doubles as the accessibility description.
        AsyncImage(
            model = requestsListState.value!![0].serviceImageUrl.toString(),
            contentDescription = requestsListState.value!![0].serviceName,
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Crop
        )
    }

}
