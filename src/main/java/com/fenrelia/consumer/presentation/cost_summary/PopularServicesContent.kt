/*
 * Renders the popular services section of a lazy list from a Compose State. Reading state.value
 * inside invoke makes this item recompose whenever the list changes, including when it becomes
 * null.
 */
package com.fenrelia.consumer.presentation.cost_summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.presentation.main_screen.request.PopularServices

class PopularServicesContent(private val state: State<List<PopularService>?>) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PopularServices(services = state.value)
    }

}
