/*
 * Turns a per-service content-type function into an index lookup over the list, for lazy list
 * items.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.data.remote.model.PopularService

class ServiceContentTypeAt(
    private val contentType: (PopularService) -> Any?,
    private val list: List<PopularService>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(list[index])
    }
}
