/*
 * Handles taps on the booking-details support text. It looks up a "phone" annotation at the tapped
 * character offset and, when one exists, starts a call through UtilMethods.phoneCall.
 */
package unnamed

import android.content.Context

import androidx.compose.ui.text.AnnotatedString

import com.fenrelia.consumer.presentation.util.UtilMethods

class BookingDetailsPhoneClick(
    private val annotatedString: AnnotatedString,
    private val context: Context
) :
    (Int) -> Unit {
    override fun invoke(offset: Int) {
        annotatedString.getStringAnnotations(
            tag = "phone",
            start = offset,
            end = offset
        ).firstOrNull()?.let { annotation ->
            UtilMethods.phoneCall(context, "5550100199")
        }
    }

}
