/*
 * Key strategy that uses the request's id converted to a string.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import com.fenrelia.consumer.data.remote.model.MiniUserRequest

internal object RequestIdKey : (MiniUserRequest) -> Any {
    override fun invoke(item: MiniUserRequest): Any {
        return "${item.id}"
    }
}
