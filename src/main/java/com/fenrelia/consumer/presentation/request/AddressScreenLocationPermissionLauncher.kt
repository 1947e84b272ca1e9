/*
 * Takes the result of a location lookup as a location-or-error pair. It writes the coordinates
 * into Compose state that the screen reads, then asks the shared view model to resolve them.
 */
package com.fenrelia.consumer.presentation.request

import android.location.Location
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import com.fenrelia.consumer.presentation.CommonViewModel

/**
 * Stores the fetched location and requests its address, or shows the error
 * when no location is available.
 */
internal class AddressScreenLocationPermissionLauncher(
  private val viewModel: CommonViewModel,
  private val latitudeState: MutableDoubleState,
  private val longitudeState: MutableDoubleState,
  private val errorState: MutableState<String?>,
) : Function2<Location?, String?, Unit> {
  override fun invoke(location: Location?, error: String?) {
    if (location != null) {
      latitudeState.doubleValue = location.latitude
      longitudeState.doubleValue = location.longitude
      // Reads back the values just stored, so the request uses exactly the coordinates the screen
      // holds.
      viewModel.getCurrentLocation(latitudeState.doubleValue, longitudeState.doubleValue)
      // An earlier error is cleared only after a successful fix; a null location paired with a
      // null error also leaves it null.
      errorState.value = null
    } else {
      errorState.value = error
    }
  }
}
