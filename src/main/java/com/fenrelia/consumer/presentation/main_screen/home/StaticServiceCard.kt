/*
 * Thin adapter that renders unnamed.StaticServiceCard, passing the home screen's data and onClick
 * through unchanged.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.runtime.Composable
import com.fenrelia.consumer.domain.models.ServicesItem

/**
 * Card for one of the home screen's static services; it draws the shared ServicesItem card.
 */
@Composable
fun StaticServiceCard(data: ServicesItem, onClick: () -> Unit) {
    unnamed.StaticServiceCard(servicesItem = data, onClick = onClick)
}
