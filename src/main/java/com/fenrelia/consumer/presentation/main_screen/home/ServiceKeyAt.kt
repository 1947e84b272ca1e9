/*
 * Adapts a per-service key function into an index lookup, so lazy items are keyed by position.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.data.remote.model.PopularService

class ServiceKeyAt(
    private val key: (PopularService) -> Any,
    private val list: List<PopularService>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(list[index])
    }
}
