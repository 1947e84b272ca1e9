/*
 * Adapts a per-item content-type function to the index-based form lazy lists use, by looking up
 * the item in list first.
 */
package com.fenrelia.consumer.presentation.cost_summary

class ItemContentTypeByIndex<T>(
    private val contentType: (@UnsafeVariance T) -> Any?,
    val list: List<@JvmSuppressWildcards(suppress = false) T>
) : (@JvmSuppressWildcards(suppress = false) Int) -> @JvmSuppressWildcards Any? {
    override fun invoke(index: @JvmSuppressWildcards(suppress = false) Int): @JvmSuppressWildcards(suppress = false) Any? = contentType(list[index])
}
