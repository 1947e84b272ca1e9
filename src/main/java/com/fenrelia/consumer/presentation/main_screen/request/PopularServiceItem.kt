/*
 * Draws one row of the popular services list. It takes the service at index from data and shows it
 * as a StaticServiceCard. Clicking the card runs OpenRequestAction for that service.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.fenrelia.consumer.data.remote.model.PopularService

import unnamed.StaticServiceCard

@Composable
internal fun LazyItemScope.PopularServiceItem(
    index: Int,
    data: List<PopularService>,
    context: Context
) {
    val item = data[index]
    StaticServiceCard(servicesItem = item, onClick = OpenRequestAction(item, context))
}
