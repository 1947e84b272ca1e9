/*
 * Navigates to the connected-request route, built from the company's uname and the request's uid,
 * when invoked.
 */
package unnamed

import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.CompanyRequest
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.util.Screen

class NavigateToCompanyAction(private val controller: NavController, private val companyRequest: CompanyRequest, private val userRequest: UserRequest) : Function0<Unit> {
    public override fun invoke() {
        // A null company puts the text "null" where uname goes.
        controller.navigate("${Screen.RequestScreen.route}/company/${companyRequest.company?.uname}/request/${userRequest.uid}/connected")
    }
}
