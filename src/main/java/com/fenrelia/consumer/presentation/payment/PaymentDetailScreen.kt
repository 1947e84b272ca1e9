/*
 * Shows the details of one payment transaction with Jetpack Compose. PaymentDetails starts a fetch
 * on the view model once. ObservePaymentStatusResult then collects the view model's result state
 * and picks a loading screen, the detail layout or error handling from its status.
 * PaymentDetailScreen lays out a toolbar, then a header with the payee, amount, status and time,
 * then a card of identifiers. CustomStatusTextView draws the status row, with its icon and text in
 * one shared color.
 */
package com.fenrelia.consumer.presentation.payment

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.TransactionDetail
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.badgeGreen
import com.fenrelia.consumer.presentation.ui.theme.golden
import com.fenrelia.consumer.presentation.ui.theme.lightBlue
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_onPrimary
import com.fenrelia.consumer.presentation.ui.theme.profilePictureSizeLarge
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.ui.theme.trueWhite
import com.fenrelia.consumer.presentation.util.helpers.DateHelper
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * Draws a 24dp-wide icon followed by the label, both tinted with the same color. The icon has a
 * null content description, so only the text carries the status for accessibility services.
 */
@Composable
fun CustomStatusTextView(text: String, iconRes: Int, color: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 5.dp)
                .width(24.dp),
            tint = color
        )

        Text(
            text = text,
            color = color,
            style = MaterialTheme.typography.bodyMedium
        )

    }
}

@ExperimentalMaterial3Api
@Composable
fun ObservePaymentStatusResult(
    sessionManager: SessionManager,
    navController: NavController,
    paymentViewModel: PaymentViewModel,
    showActions: Boolean = false
) {
    // Reading value inside composition subscribes this function to the state, so every new result
    // from the view model recomposes it and re-runs the status switch below; collection pauses
    // while the lifecycle is below STARTED.
    val getPaymentsResult =
        paymentViewModel.getPaymentResult.collectAsStateWithLifecycle().value
    when (getPaymentsResult.status) {
        Status.LOADING -> {
            LoadingScreen()
        }

        Status.SUCCESS -> {
            val data = getPaymentsResult.data
            // Both data and its transactionDetailsResponse must be non-null before the screen is
            // built. Otherwise the SUCCESS branch draws nothing, so the user sees a blank area
            // rather than a loading screen.
            if (data?.transactionDetailsResponse != null) {
                PaymentDetailScreen(
                    getPaymentsResult.data.transactionDetailsResponse!!,
                    navController,
                    showActions
                )
            }
        }

        Status.ERROR -> {
            val data = getPaymentsResult.data
            // Error handling is shown only when the result carries data with an errorResponse; an
            // ERROR result without either of these draws nothing.
            if (data != null) {
                data.errorResponse?.let { HandleErrorResponse(response = it) }
            }
        }
    }
}

@Composable
fun PaymentDetailScreen(
    transactionDetail: TransactionDetail,
    navController: NavController,
    showActions: Boolean
) {
    Column(
        modifier = Modifier.background(md_theme_light_onPrimary)
    ) {
        StandardToolbar(
            navController = navController,
            showBackArrow = true,
            showAction = showActions,
            title = "Transaction Details"
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(spaceVeryHuge))

            // Uses the first character of companyName as an avatar letter, and shows an empty
            // string when the name is null or empty. The circle's radius is size.maxDimension,
            // centred on the text bounds: a 10x20 text box gives radius 20, so a 40-wide circle.
            // drawBehind does not affect layout, so the circle spills past the text into the
            // surrounding space.
            Text(
                text = transactionDetail.companyName?.firstOrNull()?.toString() ?: "",
                modifier = Modifier.drawBehind {
                    drawCircle(
                        color = lightBlue,
                        radius = this.size.maxDimension,
                    )
                },
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = seed,
                    fontWeight = FontWeight.Bold
                )
            )

            // Kotlin string concatenation turns a null companyName into the literal text null, and
            // the same holds for the other concatenated fields below.
            Text(
                text = "Paying " + transactionDetail.companyName,
                modifier = Modifier.padding(top = spaceMedium),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
            )

            Text(
                text = "+91 " + transactionDetail.vendorMobileNumber,
                modifier = Modifier.padding(top = spaceSmall),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = "Requested for " + transactionDetail.serviceName,
                modifier = Modifier.padding(top = spaceSmall),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
            )
            Text(
                text = "₹ " + transactionDetail.amount,
                modifier = Modifier.padding(vertical = spaceSmall),
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
            // paymentStatus must match these exact uppercase strings. Any other value, including
            // null or different casing, shows no status row at all. INITIATED reuses the error
            // icon but with the golden tint.
            when (transactionDetail.paymentStatus) {
                "SUCCESS" -> {
                    CustomStatusTextView(
                        "Completed",
                        R.drawable.ic_baseline_check_circle_outline_24,
                        badgeGreen
                    )
                }

                "FAILED" -> {
                    CustomStatusTextView("Failed", R.drawable.ic_outline_error_24, Color.Red)
                }

                "INITIATED" -> {
                    CustomStatusTextView("Requested", R.drawable.ic_outline_error_24, golden)
                }
            }
            // The divider is only profilePictureSizeLarge wide, so it sits as a short centred rule
            // under the status rather than spanning the screen.
            HorizontalDivider(
                modifier = Modifier
                    .width(profilePictureSizeLarge)
                    .padding(top = 5.dp),
                color = md_theme_light_background
            )
            // The same transactionTime is passed to two DateHelper formatters and joined with " at
            // ", giving the date part followed by the time part.
            Text(
                text = DateHelper.dayWithMonthFormat(transactionDetail.transactionTime) +
                        " at " +
                        DateHelper.timeFormat(transactionDetail.transactionTime),
                modifier = Modifier.padding(vertical = spaceSmall),
                style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The Card is padded before fillMaxWidth, so it fills the width left after spaceMedium on
        // each side. The clip uses the theme's medium shape.
        Card(
            modifier = Modifier
                .padding(spaceMedium)
                .fillMaxWidth()
                .wrapContentHeight().clip(shape = MaterialTheme.shapes.medium),
            colors = CardDefaults.cardColors(containerColor = trueWhite),
            border = BorderStroke(1.dp, Color.LightGray)
        ) {

            Column(
                modifier = Modifier
                    .padding(spaceSmall)
                    .fillMaxWidth(),
            ) {
                Text(
                    text = "FenreLia Transaction id",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                )
                Spacer(modifier = Modifier.height(5.dp))
                // The displayed id is the fixed prefix HTR- followed by transactionId as it comes
                // from the model.
                Text(
                    text = "HTR-" + transactionDetail.transactionId,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(spaceSmall))

                Text(
                    text = "To: ${transactionDetail.companyName}",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "+91 " + transactionDetail.vendorMobileNumber,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(spaceSmall))

                Text(
                    text = "Transaction gateway",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                )
                Spacer(modifier = Modifier.height(5.dp))

                // A null transactionMethod is shown as NA, so this row always has a value.
                Text(
                    text = transactionDetail.transactionMethod ?: "NA",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )

                Spacer(modifier = Modifier.height(spaceSmall))

                Text(
                    text = "Razorypay transaction gateway",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                )

                Spacer(modifier = Modifier.height(5.dp))
                // A null paymentId is shown as NA, in the same way as the gateway row above.
                Text(
                    text = transactionDetail.paymentId ?: "NA",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
        }
    }
}

/**
 * Entry point for the screen, keyed by transactionId. The default model comes from hiltViewModel,
 * so it is scoped to the current navigation destination and reused across recompositions.
 */
@ExperimentalMaterial3Api
@Composable
fun PaymentDetails(
    transactionId: Long,
    navController: NavController,
    sessionManager: SessionManager,
    model: PaymentViewModel = hiltViewModel(),
    showActions: Boolean = false
) {
    // LaunchedEffect keyed on Unit runs the fetch once when this composable enters composition. It
    // does not run again if transactionId changes while the screen stays composed. It runs again
    // only after the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        model.getPaymentTransactionDetails(transactionId)
    }

    // Observation is composed in the same pass as the effect, so it first renders whatever state
    // the view model already holds before the fetch's result arrives.
    ObservePaymentStatusResult(sessionManager, navController, model, showActions)
}
