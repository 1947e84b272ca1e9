/*
 * Sends the fixed text "Hi" by WhatsApp to the company's mobile number and logs
 * "ACTION_WHATSAPP_VENDOR" for the user request, as a () -> Unit callback built the same way as
 * CallVendorAction.
 */
package unnamed

import android.content.Context

import com.fenrelia.consumer.data.remote.model.CompanyRequest
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.util.UtilMethods

class WhatsAppVendorAction(private val companyRequest: CompanyRequest, private val context: Context, private val model: BookingViewModel, private val userRequest: UserRequest) : Function0<Unit> {
    public override fun invoke() {
        // Without a number, neither the message nor the log happens.
        if (companyRequest.company?.mobileNumber != null) {
            UtilMethods.sendWhatsAppMessage(
                context,
                companyRequest.company?.mobileNumber.toString(),
                "Hi"
            )
            // Logged only after sending returns, and a null id throws here.
            model.logProjectAction(userRequest.id!!, "ACTION_WHATSAPP_VENDOR")
        }
    }
}
