/*
 * Returns null for any argument, so items using it share one content type.
 */
package com.fenrelia.consumer.presentation.main_screen.home

object NoContentType : (Any?) -> Nothing? {

    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
