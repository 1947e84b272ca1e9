/*
 * Navigates to the review route, keyed by companyId and id rather than the uname and uid used by
 * NavigateToCompanyAction.
 */
package unnamed

import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.CompanyRequest
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.util.Screen

class NavigateToReviewAction(private val controller: NavController, private val companyRequest: CompanyRequest, private val userRequest: UserRequest) : Function0<Unit> {
    public override fun invoke() {
        // For example, companyId 7 and id 42 give "<route>/company/7/request/42/review".
        controller.navigate("${Screen.RequestScreen.route}/company/${companyRequest.companyId}/request/${userRequest.id}/review")
    }
}
