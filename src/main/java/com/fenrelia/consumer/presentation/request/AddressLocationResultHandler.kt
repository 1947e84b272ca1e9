/*
 * Receives the result of a location lookup: when a fix is present it copies the coordinates into
 * the shared latitude and longitude states, passes them to the view model and clears any error.
 * With no fix it shows the supplied error instead.
 */
package com.fenrelia.consumer.presentation.request

import android.location.Location
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import com.fenrelia.consumer.presentation.CommonViewModel

class AddressLocationResultHandler(
    private val scope: ColumnScope,
    private val model: CommonViewModel,
    private val latitude: MutableDoubleState,
    private val longitude: MutableDoubleState,
    private val errorMessage: MutableState<String?>,

) : (Location?, String?) -> Unit {
    override fun invoke(location: Location?, error: String?) {
        if (location != null) {
            latitude.doubleValue = location.latitude
            longitude.doubleValue = location.longitude
            model.getCurrentLocation(latitude.doubleValue, longitude.doubleValue)
            errorMessage.value = null
        } else {
            // A null error here also clears the message.
            errorMessage.value = error
        }
    }
}
