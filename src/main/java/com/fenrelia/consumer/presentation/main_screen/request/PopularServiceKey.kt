/*
 * Key strategy that gives each popular service its service_id as a string.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import com.fenrelia.consumer.data.remote.model.PopularService

internal object PopularServiceKey : (PopularService) -> Any {

    override fun invoke(item: PopularService): Any {
        return "${item.service_id}"
    }

}
