/*
 * Creates a service request at most once per isRequestSent flag. It fills the shared request form
 * from the phone and name states, then asks the view model to create the request.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.fenrelia.consumer.data.remote.model.Recommendation

suspend fun submitServiceRequest(text: State<String?>, isRequestSent: MutableState<Boolean>, clickedCard: Recommendation?, phoneDigits: MutableState<String>, fullName: MutableState<String>, model: BookingViewModel) {
    // The guard needs non-empty text, some phone digits and no earlier send.
    if (!text.value.isNullOrEmpty() && getPhoneDigits(phoneDigits).isNotEmpty() && !isRequestSent.value) {
        // toLong needs pure digits that fit in a Long, or it throws NumberFormatException.
        RequestActivity.requestForm.mobileNumber = getPhoneDigits(phoneDigits).toLong()
        // The trimmed name is written back to the state, so "  Ana " also becomes "Ana" in the
        // field. A blank name falls back to "Customer".
        setFullName(fullName, getFullName(fullName).trim())
        if (getFullName(fullName).isNotEmpty()) {
            RequestActivity.requestForm.fullName = getFullName(fullName).trim()
        } else {
            RequestActivity.requestForm.fullName = "Customer"
        }
        RequestActivity.requestForm.serviceUname = RequestActivity.serviceUname
        // The request is created only when the clicked card has a service id, but the flag below
        // is set in both cases.
        clickedCard?.service?.id?.let { model.createServiceRequest(RequestActivity.requestForm) }
        isRequestSent.value = true
    }
}
