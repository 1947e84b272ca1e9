/*
 * Phones the company's mobile number and logs "ACTION_CALL_VENDOR" for the user request, as a ()
 * -> Unit callback that gets everything it needs at construction.
 */
package unnamed

import android.content.Context

import com.fenrelia.consumer.data.remote.model.CompanyRequest
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.util.UtilMethods

class CallVendorAction(private val companyRequest: CompanyRequest, private val context: Context, private val model: BookingViewModel, private val userRequest: UserRequest) : Function0<Unit> {
    public override fun invoke() {
        // With no number, nothing is dialed or logged.
        if (companyRequest.company?.mobileNumber != null) {
            UtilMethods.phoneCall(context, companyRequest.company?.mobileNumber.toString())
            // Runs only after phoneCall returns, and the !! throws if id is null.
            model.logProjectAction(
                userRequest.id!!,
                "ACTION_CALL_VENDOR"
            )
        }
    }
}
