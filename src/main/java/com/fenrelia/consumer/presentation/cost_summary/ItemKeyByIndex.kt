/*
 * Turns a per-item key function into an index-based one by reading list at that index, so an
 * out-of-range index throws.
 */
package com.fenrelia.consumer.presentation.cost_summary

class ItemKeyByIndex<T>(
    private val key: (@UnsafeVariance T) -> Any,
    val list: List<@JvmSuppressWildcards(suppress = false) T>
) : (@JvmSuppressWildcards(suppress = false) Int) -> @JvmSuppressWildcards Any {
    override fun invoke(index: @JvmSuppressWildcards(suppress = false) Int): @JvmSuppressWildcards(suppress = false) Any = key(list[index])
}
