/*
 * Fills a lazy row with one item per popular service, keyed by id, sharing one content type, and
 * rendered as cards.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.fenrelia.consumer.data.remote.model.PopularService

internal class ServiceRowContent(
    private val state: State<List<PopularService>?>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Throws when the state holds null, so the row must be emitted only after services have
        // loaded.
        val service = state.value!!
        return scope.items(
            service.size,
            ServiceKeyAt(ServiceKey, service),
            ServiceContentTypeAt(NoContentType, service),
            ServiceItemContent(service, context)
        )
    }

}
