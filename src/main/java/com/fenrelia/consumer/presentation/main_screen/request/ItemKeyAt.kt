/*
 * Index adapter like the content-type one, except that strategy must return a non-null key.
 */
package com.fenrelia.consumer.presentation.main_screen.request

class ItemKeyAt(
    private val strategy: (item: Any?) -> Any,
    private val data: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return strategy(data[index])
    }
}
