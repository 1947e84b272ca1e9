/*
 * Turns a per-item content-type strategy into an index function by passing the item at that index
 * in data to strategy.
 */
package com.fenrelia.consumer.presentation.main_screen.request

class ItemContentTypeAt(
    private val strategy: (item: Any?) -> Any?,
    private val data: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return strategy(data[index])
    }
}
