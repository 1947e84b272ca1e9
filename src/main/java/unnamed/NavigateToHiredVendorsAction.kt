/*
 * Navigates to the hired-vendors page of one request. Invoking it builds the path from the request
 * screen route, the company's companyId and the request's id: ids 7 and 42 give
 * <route>/company/7/request/42/hired_vendors.
 */
package unnamed

import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.CompanyRequest
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.util.Screen

class NavigateToHiredVendorsAction(private val controller: NavController, private val companyRequest: CompanyRequest, private val userRequest: UserRequest) : Function0<Unit> {
    public override fun invoke() {
        // The same companyId and request id as the review route, with the hired_vendors suffix.
        controller.navigate("${Screen.RequestScreen.route}/company/${companyRequest.companyId}/request/${userRequest.id}/hired_vendors")
    }
}
