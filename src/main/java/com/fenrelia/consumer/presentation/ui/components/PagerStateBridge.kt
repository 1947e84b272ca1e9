/*
 * Exposes a pager's current page index and its fractional scroll offset.
 */
package com.fenrelia.consumer.presentation.ui.components

interface PagerStateBridge {
    val currentPage: Int
    val currentPageOffset: Float
}
