package com.fenrelia.consumer.presentation.request

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Clears the whole navigation graph from the back stack when navigating.
 */
internal class AddressScreenNavOptions(
  private val navController: NavController,
) : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(builder: NavOptionsBuilder) {
    // Popping inclusively up to the graph id empties the back stack, so pressing back after
    // navigating cannot return to this screen.
    builder.popUpTo(navController.graph.id) {
      inclusive = true
    }
  }
}
