/*
 * Returns true when any argument is null, and false when there are none.
 */
package com.fenrelia.consumer.presentation.util.helpers

object OtherHelper {

    fun isNull(vararg objects: Any?): Boolean {
        objects.forEach {
            if (it == null) {
                return true
            }
        }
        return false
    }
}
