package com.fenrelia.consumer.presentation.cost_summary

// Default key factory for lazy items: no key
object DefaultItemKey : (@JvmSuppressWildcards Any) -> @JvmSuppressWildcards Nothing? {
    /**
     * Always null, which leaves Compose to key items by position.
     */
    override fun invoke(item: @JvmSuppressWildcards(suppress = false) Any): Nothing? = null
}
