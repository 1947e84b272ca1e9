package com.fenrelia.consumer.presentation.request

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.fenrelia.consumer.data.remote.model.CompanyV2
import com.fenrelia.consumer.data.remote.model.Recommendation
import com.fenrelia.consumer.data.remote.model.ServiceQuestions
import com.fenrelia.consumer.data.remote.requests.ConfirmUserRequest
import com.fenrelia.consumer.presentation.request.request_detail.RequestDetailActivity
import com.fenrelia.consumer.presentation.ui.theme.badgeGreen
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.trueWhite
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager

/**
 * What was asked for, where, and for whom.
 */
@Composable
fun StatusBar(recommendation: Recommendation?, sessionManager: SessionManager) {
    val token by sessionManager.cachedToken.observeAsState()
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(spaceMedium)
    ) {
        Text(
            text = recommendation?.service?.name ?: RequestActivity.serviceName.orEmpty(),
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = listOfNotNull(recommendation?.locationName, recommendation?.city?.name).joinToString(", "),
            style = MaterialTheme.typography.bodySmall
        )
        token?.phoneNumber?.let {
            Text(text = "Requested by +91$it", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * One of the service's questions with its options; Next moves on once an option is picked.
 */
@Composable
fun ServiceQuestionItem(
    serviceQuestion: ServiceQuestions,
    selectedAnswer: String?,
    onAnswerSelected: (String, String?) -> Unit,
    onNext: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(spaceMedium)
    ) {
        Text(
            text = serviceQuestion.question?.question ?: serviceQuestion.question?.shortQuestion.orEmpty(),
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier.padding(bottom = spaceSmall)
        )
        serviceQuestion.options?.forEach { option ->
            key(OptionLabelMapper(option)) {
                val select = QuestionSelectAction(onAnswerSelected, serviceQuestion, option)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(selected = selectedAnswer == option.shortOption, onClick = select),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = selectedAnswer == option.shortOption, onClick = null)
                    Text(text = option.option ?: option.shortOption.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        Button(onClick = onNext, enabled = selectedAnswer != null) {
            Text("Next")
        }
    }
}

/**
 * What the service usually costs in this city, when the cost guide knows it.
 */
@Composable
fun CostGuideSummary(recommendation: Recommendation?) {
    val cost = recommendation?.serviceWebCostSummary ?: return
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(spaceMedium)
    ) {
        Text(text = "Cost guide", style = MaterialTheme.typography.titleSmall)
        Text(
            text = "Usually ₹${cost.minCost?.toLong() ?: "-"} to ₹${cost.maxCost?.toLong() ?: "-"}, " +
                    "about ₹${cost.avgCost?.toLong() ?: "-"} on average",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * A recommended pro. Connecting needs the request: from the booking flow the pro is connected in
 * RequestDetailActivity; from a request's details it is connected in place and the details reload.
 */
@Composable
fun Professional(
    professional: CompanyV2,
    navController: NavController,
    viewModel: BookingViewModel,
    requestId: String?,
    isBooking: Boolean
) {
    val context = LocalContext.current
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spaceSmall, vertical = spaceTiny),
        shape = RoundedCornerShape(spaceSmall),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(modifier = Modifier.padding(spaceMedium), verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .size(spaceMedium * 3)
                    .background(seed, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = professional.name?.take(1).orEmpty(),
                    style = MaterialTheme.typography.titleMedium.copy(color = trueWhite)
                )
            }
            Column(
                modifier = Modifier
                    .padding(start = spaceMedium)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(spaceTiny)
            ) {
                Text(
                    text = professional.name.orEmpty(),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
                if (professional.elite) {
                    Text(text = "Elite pro", style = MaterialTheme.typography.labelSmall.copy(color = badgeGreen))
                }
                Text(
                    text = "★ ${professional.ratingValue ?: "-"} (${professional.totalReviews ?: 0} reviews)",
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "${professional.jobsDone ?: 0} jobs done · ${professional.yearExperience ?: 0} years of experience",
                    style = MaterialTheme.typography.bodySmall
                )
                Row(horizontalArrangement = Arrangement.spacedBy(spaceSmall)) {
                    Button(
                        onClick = {
                            if (isBooking) {
                                context.startActivity(
                                    Intent(context, RequestDetailActivity::class.java)
                                        .putExtra("requestId", requestId)
                                        .putExtra("companyId", professional.id!!)
                                )
                            } else {
                                viewModel.connectToPro(requestId!!, ConfirmUserRequest(listOf(professional.id!!)))
                            }
                        },
                        enabled = !requestId.isNullOrEmpty() && professional.id != null
                    ) {
                        Text("Connect")
                    }
                    if (!isBooking) {
                        TextButton(onClick = {
                            navController.navigate("${Screen.RequestScreen.route}/company/${professional.uname}/request/$requestId/booking")
                        }) {
                            Text("View profile")
                        }
                    }
                }
            }
        }
    }
}
