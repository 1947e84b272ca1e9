/*
 * Builds the lazy-list item body for services: each index renders that service's static card with
 * a click handler that opens a request for it.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.fenrelia.consumer.data.remote.model.PopularService
import unnamed.StaticServiceCard

fun ServiceItemContent(
    list: List<PopularService>,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val service = list[index]
    StaticServiceCard(service, PopularServiceClick(service, context))
}
