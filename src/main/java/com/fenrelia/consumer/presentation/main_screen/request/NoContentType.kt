/*
 * Content-type strategy that returns null for every item, so all items share one type.
 */
package com.fenrelia.consumer.presentation.main_screen.request

object NoContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
