/*
 * Shows a user's payment transaction history. Transaction is the entry point: with a non-empty
 * auth token it starts a one-time fetch on the PaymentViewModel and hands off to
 * ObserveTransactionListResult; without a token it shows the empty state directly.
 * ObserveTransactionListResult picks a loading, list or error view from the status of the
 * collected result. PaymentHistoryScreen draws either an empty state with a button to the home
 * search route, or one PaymentHistoryItem per transaction, and each item opens the payment detail
 * route for its transaction id.
 */
package com.fenrelia.consumer.presentation.main_screen.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.TransactionDetail
import com.fenrelia.consumer.domain.models.PaymentsData
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.payment.PaymentViewModel
import com.fenrelia.consumer.presentation.ui.theme.lightBlue
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_onPrimary
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.space48
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.presentation.util.helpers.DateHelper
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * Recomposes on each new result emitted by the view model and renders exactly one branch per
 * status, so the screen switches from loading to list or error as the fetch progresses.
 */
@ExperimentalMaterial3Api
@Composable
fun ObserveTransactionListResult(
    sessionManager: SessionManager,
    navController: NavController,
    paymentViewModel: PaymentViewModel,
) {
    // Collection runs only while the lifecycle is at least STARTED, so no results are gathered
    // while the screen is in the background.
    val result = paymentViewModel.getPaymentResult.collectAsStateWithLifecycle()
    when (result.value.status) {
        Status.LOADING -> {
            LoadingScreen()
        }

        Status.SUCCESS -> {
            // The result data is treated as a nullable PaymentsData; if it is null the list passed
            // on is null, and PaymentHistoryScreen then shows its empty state.
            val paymentData = result.value.data as PaymentsData?
            val transactionListResponse = paymentData?.transactionListResponse
            PaymentHistoryScreen(navController, sessionManager, transactionListResponse)

        }

        Status.ERROR -> {
            // When the error result carries no errorResponse, this branch renders nothing at all.
            val paymentData = result.value.data as PaymentsData?
            paymentData?.errorResponse?.let {
                HandleErrorResponse(response = it)
            }
        }
    }
}


@Composable
fun PaymentHistoryItem(transaction: TransactionDetail, navController: NavController) {
    // Tapping a card opens the detail route built from the payment screen route, a slash and the
    // transaction id, e.g. id 42 gives "<route>/42".
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        onClick = {
            navController.navigate(
                Screen.PaymentScreen.route + "/${transaction.transactionId}"
            )
        },
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = spaceMedium, vertical = spaceMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Avatar letter is the first character of the service name, e.g. "Plumbing" gives "P";
            // a null or empty name gives an empty string.
            Text(
                text = transaction.serviceName?.firstOrNull()?.toString() ?: "",
                modifier = Modifier
                    .padding(16.dp)
                    .drawBehind {
                        // drawBehind sits after padding, so size is the text's own bounds, and a
                        // radius equal to the larger side makes the circle spill into the 16.dp
                        // padding. For example, 10 by 20 px text gets a 40 px wide circle around
                        // its center.
                        drawCircle(
                            lightBlue, radius = this.size.maxDimension
                        )
                    },
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = seed, fontWeight = FontWeight.Bold
                ),

            )
            Spacer(Modifier.width(spaceMedium))
            // This column and the Spacer below both have weight 1, so the width left after the
            // avatar and the amount column is split evenly between them. That pushes the amount
            // column toward the end of the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1F)
            ) {
                Text(
                    text = transaction.serviceName ?: "",
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    maxLines = 1,
                    modifier = Modifier.padding(bottom = spaceTiny)
                )
                // The same transactionTime is formatted twice, once as a day and once as a time,
                // and the two are joined with " at ".
                Text(
                    text = "${
                        DateHelper.dayOfWeekFormat(
                            transaction.transactionTime
                        )
                    } at ${DateHelper.timeFormat(transaction.transactionTime)}",
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light),
                    maxLines = 2
                )
            }
            Spacer(Modifier.weight(1f))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.wrapContentWidth()
            ) {
                // A null amount is shown as "₹0" rather than left blank.
                Text(
                    text = "₹${transaction.amount ?: 0}",
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    maxLines = 1,
                    modifier = Modifier.padding(bottom = spaceTiny)
                )
                // A null paymentStatus gives an empty line, which keeps the two-line layout of the
                // amount column.
                Text(
                    text = "${transaction.paymentStatus ?: ""}",

                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light),
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
fun PaymentHistoryScreen(
    navController: NavController,
    sessionManager: SessionManager,
    transactionList: List<TransactionDetail>?,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null list, whether from a missing token or missing success data, and an empty list
        // both lead to the same empty state.
        if (transactionList.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = spaceMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                Image(
                    painter = painterResource(R.drawable.ic_outline_currency_rupee_24),
                    modifier = Modifier.size(space48),
                    contentDescription = null
                )
                Text(
                    text = "No transactions available",
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            Card(
                elevation = CardDefaults.elevatedCardElevation(spaceTiny),
                shape = RoundedCornerShape(spaceTiny),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaceMedium),
                colors = CardDefaults.cardColors(containerColor = md_theme_light_onPrimary),

                ) {
                Column(
                    modifier = Modifier
                        .padding(spaceMedium),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = "Ready to pay for a home project?",
                        textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(spaceMedium))
                    Button(
                        onClick = {
                            navController.navigate(Screen.HomeScreen.route + "/search") {
                                popUpTo(Screen.HomeScreen.route) {
                                    inclusive = false
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        shape = MaterialTheme.shapes.large
                    ) {
                        Text(text = "Explore Services")
                    }
                }
            }
        } else {
            // Every row is emitted inside a single item block, so the whole list is composed as
            // one lazy item rather than row by row.
            LazyColumn {
                item {

                    // Each row is a card followed by a divider, so a divider also follows the last
                    // transaction.
                    transactionList.forEach { transaction ->
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            PaymentHistoryItem(transaction, navController)
                            HorizontalDivider(color = md_theme_light_background)
                        }
                    }
                    // Extra bottom space inside the scrollable content lets the last row scroll
                    // clear of the screen bottom.
                    Spacer(Modifier.padding(bottom = spaceVeryHuge + spaceLarge))

                }

            }
        }

        // This spacer follows both branches, so the empty state and the list each end with the
        // same bottom gap.
        Spacer(Modifier.padding(bottom = spaceVeryHuge + spaceLarge))
    }

}


/**
 * Shows the payment history, fetching the transaction list when a user is logged in.
 */
@ExperimentalMaterial3Api
@Composable
fun Transaction(
    navController: NavController,
    sessionManager: SessionManager,
) {
    // Hilt supplies a view model scoped to the current ViewModelStoreOwner, so recompositions
    // reuse the same instance and its result state.
    val paymentViewModel = hiltViewModel<PaymentViewModel>()
    val accessToken = sessionManager.cachedToken.value?.auth_token
    // Without a token no fetch is started and the empty state is shown directly.
    if (accessToken.isNullOrEmpty()) {
        PaymentHistoryScreen(
            navController,
            sessionManager,
            null
        )
    } else {
        // Keyed on Unit, the fetch runs once when this branch enters composition, not on every
        // recomposition. It runs again only if the branch leaves composition and comes back.
        LaunchedEffect(key1 = Unit) {
            paymentViewModel.getPaymentTransactionList()
        }
        ObserveTransactionListResult(sessionManager, navController, paymentViewModel)

    }
}
