/*
 * Uses the service id, as a string, as the lazy-list key for each service.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.data.remote.model.PopularService

internal object ServiceKey : (PopularService) -> String {
    override fun invoke(service: PopularService): String {
        return service.service_id.toString()
    }
}
