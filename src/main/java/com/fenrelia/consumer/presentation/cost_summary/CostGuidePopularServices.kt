/*
 * Thin wrapper that passes the possibly null list straight to PopularServices, so the cost summary
 * shows the same row that the main screen's request package draws.
 */
package com.fenrelia.consumer.presentation.cost_summary

import androidx.compose.runtime.Composable

import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.presentation.main_screen.request.PopularServices

/**
 * Popular services row at the end of the cost details; nothing is drawn while the list is null or
 * empty.
 */
@Composable
fun CostGuidePopularServices(popularServices: List<PopularService>?) {
    PopularServices(services = popularServices)
}
