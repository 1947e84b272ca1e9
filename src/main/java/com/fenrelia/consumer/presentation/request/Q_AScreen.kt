/*
 * Runs a questionnaire for a service request that shows one question at a time.
 * QuestionsAndAnswersScreen asks the view model once for the questions of
 * RequestActivity.serviceId. ObserveQuestionAndAnswersResult then turns each result event into a
 * loading view, the questionnaire, or an error view. ServiceQuestionAndAnswerScreen keeps the
 * collected answers and the current position in remembered state, and each option tap records an
 * answer and moves to the next question. When every question is answered, or when there are none,
 * the answers go into RequestActivity.requestForm.description and the app navigates to the address
 * step of the request screen.
 */
package com.fenrelia.consumer.presentation.request

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.fenrelia.consumer.data.remote.model.ServiceQuestionAnswers
import com.fenrelia.consumer.data.remote.model.ServiceQuestions
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

@ExperimentalMaterial3Api
@Composable
fun ObserveQuestionAndAnswersResult(
    sessionManager: SessionManager,
    navController: NavController,
    bookingViewModel: BookingViewModel
) {
    // Collection runs only while the lifecycle is at least started, so events emitted in the
    // background are picked up on return.
    val uiState by bookingViewModel.getServiceQuestionsResult.collectAsStateWithLifecycle()
    // contentIfNotHandled is read once per event and remembered, so later recompositions of the
    // same event keep drawing what the first one consumed.
    remember(uiState) { uiState.getContentIfNotHandled() }?.let { result ->
        when (result.status) {
            Status.LOADING -> {
                LoadingScreen()
            }

            Status.SUCCESS -> {
                // The list must be non-null and hold at least one item, so the !! on the next
                // argument cannot throw here.
                if (result.data?.serviceQuestionsData.isNullOrEmpty().not())
                    ServiceQuestionAndAnswerScreen(
                        result.data?.serviceQuestionsData!!,
                        navController,
                        bookingViewModel,
                        sessionManager,
                    )
                else {
                    // With no questions, the description is still reset to an empty list so the
                    // request form does not keep answers from an earlier service.
                    RequestActivity.requestForm.description = listOf()
                    // Keying on Unit makes the navigation run once when this branch enters
                    // composition, not on every recomposition.
                    LaunchedEffect(Unit) { navController.navigate(Screen.RequestScreen.route + "/address") }
                }
            }

            Status.ERROR -> {
                // An error event without an errorResponse draws nothing.
                result.data?.errorResponse?.let {
                    HandleErrorResponse(
                        response = it
                    )
                }
            }
        }
    }

}

@Composable
fun Option(option: String, onSelected: () -> Unit) {


    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = spaceTiny),
        shape = RoundedCornerShape(spaceSmall),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = spaceTiny)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = spaceMedium, vertical = spaceSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio button is never drawn as selected, and only it triggers onSelected because
            // the Card and Text have no click handler.
            RadioButton(
                selected = false,
                onClick = onSelected,
                modifier = Modifier.padding(end = spaceMedium)
            )
            Text(
                text = option,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun QuestionComponent(index: Int, question: ServiceQuestions, onNext: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The index is zero-based, so the first question, index 0, is labelled "Q.1 ".
        Text(
            "Q.${index + 1} " + (question.question?.shortQuestion ?: ""),
            modifier = Modifier.padding(bottom = spaceSmall),
            style = MaterialTheme.typography.titleSmall
        )
        // When options is null, only the question text is shown.
        question.options?.forEach { option ->
            Option(option.shortOption ?: "") {
                // An option with a null shortOption is both shown and recorded as an empty string.
                onNext.invoke(option.shortOption ?: "")
            }
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun QuestionsAndAnswersScreen(
    navController: NavController, sessionManager: SessionManager,
    model: BookingViewModel = hiltViewModel()
) {
    LaunchedEffect(Unit) {
        // Precondition: serviceId must be set before this screen composes, or the !! throws.
        model.getServiceQuestions(RequestActivity.serviceId!!)
    }
    ObserveQuestionAndAnswersResult(sessionManager, navController, model)
}

@ExperimentalMaterial3Api
@Composable
fun ServiceQuestionAndAnswerScreen(
    serviceQuestions: List<ServiceQuestions>,
    navController: NavController,
    bookingViewModel: BookingViewModel,
    sessionManager: SessionManager,
) {
    // Both values are remembered without keys, so they survive recomposition but reset if this
    // screen leaves composition, for example while LOADING is shown again.
    val answerList = remember { mutableStateListOf<ServiceQuestionAnswers>() }
    val index = remember { mutableStateOf(0) }

    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        StandardToolbar(
            navController = navController, showBackArrow = true, title = RequestActivity.serviceName!!
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Trace: with 3 questions, the tap on the third question sets index to 3, which fails
            // this check and falls through to the finishing branch.
            if (index.value < serviceQuestions.size) {
                val question = serviceQuestions[index.value]
                // Each answer is paired with its question text, and the list keeps the order in
                // which questions were answered.
                QuestionComponent(index = index.value, question) { answer ->
                    answerList.add(
                        ServiceQuestionAnswers(
                            question = question.question?.shortQuestion ?: "", answer = answer
                        )
                    )
                    // Changing the state value recomposes this screen, which then shows the next
                    // question or finishes.
                    index.value += 1

                }
            } else {
                // This assignment runs on every recomposition while the screen is in the finished
                // branch, not just once.
                RequestActivity.requestForm.description = answerList
                // The navigation runs once per entry into this branch, after the answers are
                // stored above.
                LaunchedEffect(Unit) { navController.navigate(Screen.RequestScreen.route + "/address") }
            }
        }
    }
}
