/*
 * Holds the request-details list item and the actions behind the buttons for a connected company.
 * BookingDetailsItem builds a BookingDetailsContent from its arguments on each composition and
 * invokes it inside the LazyItemScope, so all drawing happens in that class. The five
 * connectedVendor functions each wrap one action object and invoke it at once. The WhatsApp and
 * call actions also receive the view model and the context, while the navigation actions get only
 * the controller and the two models.
 */
package unnamed

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController

import com.fenrelia.consumer.data.remote.model.CompanyRequest
import com.fenrelia.consumer.data.remote.model.CompanyV2
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.session.SessionManager

/**
 * The whole request details block, drawn by BookingDetailsContent.
 */
@Composable
fun LazyItemScope.BookingDetailsItem(
    project: UserRequest,
    sessionManager: SessionManager,
    recommendedVendors: List<CompanyV2>?,
    navController: NavController,
    bookingViewModel: BookingViewModel,
    context: Context
) {
    // A fresh BookingDetailsContent is built on every recomposition; with makes it the receiver,
    // so invoke() below runs its body within this composition and this LazyItemScope.
    with(
        BookingDetailsContent(
            project,
            sessionManager,
            recommendedVendors,
            navController,
            bookingViewModel,
            context
        )
    ) {
        invoke()
    }
}

/**
 * Stand-in for a company logo that is still loading: the icon centred on a light grey box.
 */
@Composable
fun EmptyLogoPlaceholder(height: Dp, width: Dp, @DrawableRes icon: Int, padding: Dp) {
    // Height and width are set separately, so the placeholder can be a non-square box; the padding
    // shrinks only the icon, never the grey area around it.
    Box(
        modifier = Modifier
            .height(height)
            .width(width)
            .background(Color(0xFFEEEEEE)),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.padding(padding),
            tint = Color.Gray
        )
    }
}

// "Write to" a connected company: WhatsApp, logged as ACTION_WHATSAPP_VENDOR.
fun connectedVendorWhatsApp(
    connectedCompany: CompanyRequest,
    context: Context,
    bookingViewModel: BookingViewModel,
    project: UserRequest
) {
    // The action object is built and invoked in one step, so nothing outlives the click.
    WhatsAppVendorAction(connectedCompany, context, bookingViewModel, project).invoke()
}

// "Call" a connected company: the dialer, logged as ACTION_CALL_VENDOR.
fun connectedVendorCall(
    connectedCompany: CompanyRequest,
    context: Context,
    bookingViewModel: BookingViewModel,
    project: UserRequest
) {
    CallVendorAction(connectedCompany, context, bookingViewModel, project).invoke()
}

// "View profile": the connected company's page.
fun connectedVendorViewProfile(
    navController: NavController,
    connectedCompany: CompanyRequest,
    project: UserRequest
) {
    NavigateToCompanyAction(navController, connectedCompany, project).invoke()
}

// "Write review": the review of this company for this request.
fun connectedVendorWriteReview(
    navController: NavController,
    connectedCompany: CompanyRequest,
    project: UserRequest
) {
    NavigateToReviewAction(navController, connectedCompany, project).invoke()
}

// "Who did you hire?": the hired pro's review, or a reason for hiring someone else.
fun connectedVendorHiredVendors(
    navController: NavController,
    connectedCompany: CompanyRequest,
    project: UserRequest
) {
    // The route is built from connectedCompany.companyId and project.id alone; the other fields of
    // both models play no part.
    NavigateToHiredVendorsAction(navController, connectedCompany, project).invoke()
}
