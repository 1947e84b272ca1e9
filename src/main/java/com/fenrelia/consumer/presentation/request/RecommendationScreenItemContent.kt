/*
 * Renders one lazy-list entry of a service request screen: a status bar, the current service
 * question, a cost summary, and then either the recommended professionals or a notice with a
 * tappable contact line. The caller builds the class with its data and shared states, then calls
 * it like a composable function from inside a LazyColumn item. Question progress lives in the
 * caller-owned questionIndex and selectedAnswer states. Answering a question clears the answer and
 * then advances the index, so the next recomposition shows the following question with nothing
 * selected. Once the index passes the last question, the question block disappears.
 */
package com.fenrelia.consumer.presentation.request

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.fenrelia.consumer.data.remote.model.Recommendation
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.util.UtilMethods
import com.fenrelia.consumer.session.SessionManager

/**
 * Holds every input in the constructor. The states are passed as State objects rather than plain
 * values, so reading them inside invoke subscribes this content to recomposition when they change.
 */
class RecommendationScreenItemContent(
    private val recommendation: Recommendation?,
    private val sessionManager: SessionManager,
    private val recommendationDetails: Recommendation?,
    private val onAnswerSelected: (String, String?) -> Unit,
    private val selectedAnswer: MutableState<String?>,
    private val questionIndex: MutableIntState,
    private val navController: NavController,
    private val bookingViewModel: BookingViewModel,
    private val selectedDate: State<String>,
    private val context: Context
) {

    /**
     * Takes the LazyItemScope so it can be called as an instance invocation directly inside an
     * item block.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        with(item) {
            StatusBar(recommendation, sessionManager)
            Spacer(Modifier.height(spaceSmall))
            val serviceQuestions = recommendationDetails?.serviceQuestions

            // Both checks are needed. Null or empty questions skip the block, and the bound stops
            // an out-of-range lookup after the last question. For example, with 3 questions the
            // indices 0 to 2 render, and index 3 renders nothing.
            if (!serviceQuestions.isNullOrEmpty() && questionIndex.intValue < serviceQuestions.size) {
                val questions = serviceQuestions[questionIndex.intValue]
                ServiceQuestionItem(
                    serviceQuestion = questions,
                    selectedAnswer = selectedAnswer.value,
                    onAnswerSelected = onAnswerSelected
                ) {
                    // The answer is cleared before the index is bumped, so the next question never
                    // starts with the previous question's selection highlighted.
                    selectedAnswer.value = null
                    questionIndex.intValue++ // Perform increment
                }
            }

            // The cost summary and spacer always render, whether or not any questions remain.
            CostGuideSummary(recommendation)
            Spacer(Modifier.height(spaceSmall))

            val recommendedPros = recommendationDetails?.recommendedPros
            // A null list and an empty list both fall through to the same fallback notice.
            if (recommendedPros.isNullOrEmpty()) {
                Box(modifier = Modifier
                    .background(Color(0xFFFAFAFA))
                    .fillMaxSize()
                    .padding(5.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(spaceMedium),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "No available professionals",
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                            modifier = Modifier.padding(bottom = spaceSmall)
                        )
                        Text(
                            text = "Apologies, but we're currently unable to find any professionals available for ${recommendation?.service?.name} in your area. Rest assured, as soon as someone becomes available, we'll notify you promptly. Thank you for your patience!",
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal),
                            modifier = Modifier.padding(bottom = spaceSmall),
                            textAlign = TextAlign.Center
                        )
                        // The string annotation covers only the styled number, not the leading
                        // prompt text.
                        val text = buildAnnotatedString {
                            append("For any queries call us at ")
                            pushStringAnnotation(tag = "phone", annotation = "tel:" + "+915550000100")
                            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.primary)){
                                append("5550-000-100")
                            }
                            // withStyle pops its own span style, so this pop() closes the string
                            // annotation pushed earlier.
                            pop()
                        }

                        // onClick receives the character offset that was tapped. Querying
                        // annotations with start and end both set to that offset returns only
                        // those that cover that character. A tap on the prompt text therefore
                        // yields an empty list and does nothing.
                        ClickableText(
                            text = text,
                            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                            onClick = { offset ->
                                text.getStringAnnotations(tag = "phone", start = offset, end = offset)
                                    .firstOrNull()?.let { annotation ->
                                        UtilMethods.phoneCall(context, "5550000100")
                                    }
                            }
                        )
                    }
                }

            }else {
                // Each professional gets its own column with a small bottom gap. selectedDate is
                // read here, so changing the date recomposes every card. The final true is passed
                // positionally to Professional.
                recommendedPros.forEach { serviceProfessional ->
                    Column(
                        modifier = Modifier.padding(bottom = spaceTiny),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Professional(
                            serviceProfessional,
                            navController,
                            bookingViewModel,
                            selectedDate.value,
                            true
                        )
                    }
                }
            }

        }
    }
}
