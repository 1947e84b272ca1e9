/*
 * Screen listing the professionals the user is connected with, as the first step of paying one.
 * PaymentList asks PaymentViewModel for connected professionals once and observes getPaymentResult
 * with lifecycle awareness. By the result's status it shows a loader, an empty message, a lazy
 * list of ConnectedProLayout rows, or the shared error handler. Each row shows the company's
 * initial in a circle with its name, service and date, and a tap navigates to the
 * requested-payments route for that row's job.
 */
package com.fenrelia.consumer.presentation.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.ConnectedCompany
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.lightBlue
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.presentation.util.helpers.DateHelper
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * One connected professional; a tap opens the payments that professional requested for its job.
 */
@Composable
fun ConnectedProLayout(
    connectedCompany: ConnectedCompany,
    navController: NavController
) {
    // The route is the payment screen's route plus "/requested/" and the jobId, so jobId 42 gives
    // <route>/requested/42.
    Card(
        onClick = {
            navController.navigate(Screen.PaymentScreen.route + "/requested/${connectedCompany.jobId}")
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
            // Shows only the first character of companyName; a name starting with B shows "B". A
            // null or empty name shows empty text.
            Text(
                text = connectedCompany.companyName?.firstOrNull()?.toString() ?: "",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                    color = seed
                ),
                modifier = Modifier
                    .padding(16.dp)
                    .drawBehind {
                        // drawBehind follows padding, so size is the text's own bounds. The radius
                        // equals their larger side, so a 20 by 24 px glyph gets a circle 48 px
                        // across that spreads into the 16.dp padding.
                        drawCircle(
                            radius = this.size.maxDimension,
                            color = lightBlue
                        )
                    }
            )
            Spacer(modifier = Modifier.width(spaceMedium))
            // weight(1f) gives the text column the remaining width, which keeps the arrow at the
            // end. maxLines = 1 cuts long names so every row keeps the same height.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = connectedCompany.companyName ?: "",
                    modifier = Modifier.padding(bottom = spaceTiny),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = connectedCompany.serviceName ?: "",
                    modifier = Modifier.padding(bottom = spaceTiny),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                )
                // createdOn is formatted by the same DateHelper call the request list uses.
                Text(
                    text = DateHelper.dayWithMonthFormat(connectedCompany.createdOn),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
                )
            }
            // The arrow is decorative and carries no description. The whole card is the tap
            // target.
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

/**
 * The connected professionals the user can pay, fetched once when this enters composition.
 */
@Composable
fun PaymentList(
    navController: NavController,
    sessionManager: SessionManager
) {
    // hiltViewModel() scopes the view model to the current view-model store owner, so it outlives
    // recomposition.
    val paymentViewModel: PaymentViewModel = hiltViewModel()
    // Keyed on Unit, the fetch runs when PaymentList enters composition and again only after it
    // leaves and re-enters.
    LaunchedEffect(Unit) {
        paymentViewModel.getConnectedProForPayments()
    }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Reading
    // value makes each new result trigger recomposition.
    val result = paymentViewModel.getPaymentResult.collectAsStateWithLifecycle().value
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar is drawn above every status branch, so back navigation stays available while
        // loading or on error.
        StandardToolbar(navController = navController, showBackArrow = true, title = "Choose a professional")
        when (result.status) {
            Status.LOADING -> {
                LoadingScreen()
            }

            Status.SUCCESS -> {
                val connectedCompanies = result.data?.connectedProResponse
                // Null data and a null or empty list are treated alike and show the empty message.
                if (connectedCompanies.isNullOrEmpty()) {
                    Text(
                        text = "No connected professionals yet",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(spaceMedium),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                } else {
                    LazyColumn {
                        // Each row is followed by a divider, the last row included.
                        items(connectedCompanies) { connectedCompany ->
                            ConnectedProLayout(connectedCompany, navController)
                            HorizontalDivider(color = md_theme_light_background)
                        }
                    }
                }
            }

            Status.ERROR -> {
                // With no data or no errorResponse, the error branch shows nothing below the
                // toolbar.
                result.data?.errorResponse?.let { HandleErrorResponse(response = it) }
            }
        }
    }
}
