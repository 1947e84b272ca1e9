/*
 * Shows the list of payments requested from a user and opens the payment flow for the one tapped.
 * RequestedPaymentList gets a Hilt PaymentViewModel, asks it once for the user's requested
 * payments, and hands it to ObserveRequestedPaymentListResult. That function watches the view
 * model's LiveData and draws RequestedPaymentListScreen once a non-empty list arrives. The screen
 * draws a toolbar and one RequestedPaymentLayout card per payment, with a divider under each.
 * Tapping a card stores the payment on PaymentActivity and starts that activity.
 */
package com.fenrelia.consumer.presentation.payment

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.UserProPayment
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.lightBlue
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.util.helpers.DateHelper
import com.fenrelia.consumer.session.SessionManager

@ExperimentalMaterial3Api
@Composable
fun ObserveRequestedPaymentListResult(
    sessionManager: SessionManager,
    navController: NavController,
    paymentViewModel: PaymentViewModel
) {
    // observeAsState yields null until the LiveData first emits, so the first composition usually
    // sees no list.
    val result by paymentViewModel.requestedPaymentResult.observeAsState()
    // The cast is unchecked: the LiveData's value is taken to be a nullable list of
    // UserProPayment.
    val requestedPaymentResult = result as List<UserProPayment>?

    val context = LocalContext.current
    // A null or empty list draws nothing at all, not even the toolbar, so the screen stays blank
    // while loading and when there are no requests.
    if (!requestedPaymentResult.isNullOrEmpty())
        RequestedPaymentListScreen(requestedPaymentResult, navController)
}


@Composable
fun RequestedPaymentLayout(
    requestedPayment: UserProPayment,
    navController: NavController
) {
    val context = LocalContext.current
    // The Intent carries no extras. The chosen payment is written to
    // PaymentActivity.userProPayment before startActivity, so that assignment must stay ahead of
    // the launch.
    Card(
        onClick = {
            PaymentActivity.userProPayment = requestedPayment
            val intent = Intent(context, PaymentActivity::class.java)
            context.startActivity(intent)
        },
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spaceMedium, vertical = spaceMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Avatar letter: the first character of companyName, for example "Kale" gives "K". A
            // null or empty name shows an empty string.
            Text(
                text = requestedPayment.companyName?.firstOrNull()?.toString() ?: "",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                    color = seed
                ),
                modifier = Modifier
                    .padding(16.dp)
                    .drawBehind {
                        // drawBehind comes after the 16dp padding, so its size is the text's own
                        // bounds. Using the larger side as the radius makes a circle about twice
                        // that side across, reaching into the padding. For example, text 10×20 px
                        // gives a radius of 20 px.
                        drawCircle(
                            radius = this.size.maxDimension,
                            color = lightBlue
                        )
                    }
            )
            Spacer(modifier = Modifier.width(spaceMedium))
            // This column and the Spacer below both have weight 1f, so they split the width left
            // over after the avatar, the amount column and the arrow equally.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = requestedPayment.companyName ?: "",
                    modifier = Modifier.padding(bottom = spaceTiny),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                )
                Text(
                    text = requestedPayment.serviceName ?: "",
                    modifier = Modifier.padding(bottom = spaceTiny),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                // The formatting of createdOn, including a missing value, is left to
                // DateHelper.dayWithMonthFormat.
                Text(
                    text = DateHelper.dayWithMonthFormat(requestedPayment.createdOn),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.wrapContentWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null amount shows as "₹0". Any other value is shown through its toString with
                // no extra formatting.
                Text(
                    text = "₹" + (requestedPayment.amount ?: 0),
                    modifier = Modifier.padding(bottom = spaceTiny),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = requestedPayment.paymentStatus ?: "REQUESTED",
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
                )
            }
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .padding(start = spaceTiny),
                contentScale = ContentScale.Fit
            )
        }
    }
}


@ExperimentalMaterial3Api
@Composable
fun RequestedPaymentList(
    userId: Long,
    navController: NavController,
    sessionManager: SessionManager
) {
    val paymentViewModel: PaymentViewModel = hiltViewModel()
    // Keyed on Unit, the fetch runs once each time this composable enters composition.
    // Recompositions do not fetch again, but leaving and coming back does.
    LaunchedEffect(Unit) {
        paymentViewModel.getRequestedPayments(userId)
    }
    // Rendering is delegated so that this function only sets up the view model and starts the
    // request.
    ObserveRequestedPaymentListResult(sessionManager, navController, paymentViewModel)
}

@Composable
fun RequestedPaymentListScreen(
    requestedPayments: List<UserProPayment>,
    navController: NavController
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardToolbar(navController = navController, showBackArrow = true, title = "Requested Payments")
        LazyColumn {
            item {
                // All cards are emitted inside a single LazyColumn item, in the order of the list
                // received.
                for (requestPayment in requestedPayments) {
                    Column {
                        RequestedPaymentLayout(
                            requestedPayment = requestPayment,
                            navController = navController
                        )
                        HorizontalDivider(color = md_theme_light_background)
                    }
                }
                // Adds trailing space after the last card by putting bottom padding of spaceLarge
                // plus spaceVeryHuge on an otherwise empty Spacer.
                Spacer(modifier = Modifier.padding(bottom = spaceLarge + spaceVeryHuge))
            }
        }
    }
}
