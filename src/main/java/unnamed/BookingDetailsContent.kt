/*
 * Renders the body of a booking-details list item: a status bar, a card listing the companies
 * already connected to the request, and then either the recommended professionals or an
 * empty-state message with a tappable support number. The constructor values are held for the life
 * of the object and passed down to StatusBar, ConnectedVendor and Professional. Which of the last
 * two sections appears depends on the service's connection limit, the number of connected
 * companies and whether recommendations exist. Taps on the support number go to
 * BookingDetailsPhoneClick, which reads the same annotated string built here.
 */
package unnamed

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.navigation.NavController

import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.CompanyV2
import com.fenrelia.consumer.data.remote.model.UserRequest
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.request.Professional
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.session.SessionManager

class BookingDetailsContent(
    private val request: UserRequest,
    private val manager: SessionManager,
    private val recommendations: List<CompanyV2>?,
    private val navController: NavController,
    private val viewModel: BookingViewModel,
    private val context: Context
) {
    /**
     * Declared as a composable extension on LazyItemScope, so it can only be called inside a lazy
     * list item, and every child below is emitted into that one item in order.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        StatusBar(request, manager)
        // Comparing the null-safe result with true skips the heading and card when the list is
        // null or empty; for a null list the expression is null, which is not true.
        if (request.connectedCompanies?.isNotEmpty() == true) {
            Text(stringResource(id = R.string.connected_professional), modifier = Modifier.padding(spaceMedium))
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(horizontal = spaceMedium, vertical = spaceMedium)
            ) {
                if (request.connectedCompanies.isNotEmpty()) {
                    // Each connected company gets a ConnectedVendor row followed by a medium
                    // spacer, so the last row also carries trailing space inside the white card.
                    request.connectedCompanies.forEach { vendors ->
                        ConnectedVendor(request, vendors, manager, navController, viewModel)
                        Spacer(modifier = Modifier.height(spaceMedium))
                    }
                }
            }
        }

        // Nothing more is shown once at least one company is connected, unless the service allows
        // more than one connection and fewer than that number are connected yet. Example: with a
        // connection limit of 3 and 1 connected, recommendations still show. A missing
        // connection count is treated as a single connection.
        if (!(request.service != null && (request.service!!.connection ?: 0) > 1 && request.connectedCompanies?.isNotEmpty() == true && request.connectedCompanies.size < (request.service!!.connection ?: 0)) && request.connectedCompanies?.isNotEmpty() == true) {
            //Connections completed
        } else if (!recommendations.isNullOrEmpty()) {
            // This branch runs when the first condition did not end the screen and the list is
            // non-null with at least one entry.
            Text(stringResource(id = R.string.recommendations), modifier = Modifier.padding(spaceMedium))
            // The isNullOrEmpty check above lets the nullable list be iterated directly. Each
            // entry is wrapped in a Column with tiny bottom padding, and request.uid and false are
            // passed to every Professional.
            recommendations.forEach {
                Column(modifier = Modifier.padding(bottom = spaceTiny)) {
                    Professional(professional = it, navController, viewModel, request.uid, false)
                }
            }
        } else {
            //No Professionals
            Text(stringResource(id = R.string.recommendations), modifier = Modifier.padding(spaceMedium))
            // This branch runs when the first condition did not end the screen and recommendations
            // is null or empty; it reuses the same heading before the empty-state box.
            Box(
                modifier = Modifier
                    .background(Color(0xFFFAFAFA))
                    .fillMaxSize()
                    .padding(5.dp),
                Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(spaceMedium),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "No available professionals",
                        modifier = Modifier.padding(bottom = spaceSmall),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    // The service name goes through a Kotlin string template, so a null service
                    // produces the literal text "null" in the message.
                    Text(
                        text = "Apologies, but we're currently unable to find any professionals available for ${request.service?.name} in your area. Rest assured, as soon as someone becomes available, we'll notify you promptly. Thank you for your patience!",
                        modifier = Modifier.padding(bottom = spaceSmall),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Normal,
                        ),
                        textAlign = TextAlign.Center,
                    )
                    // Only the number span carries the "phone" annotation, so a tap on the leading
                    // sentence finds no annotation and does nothing.
                    val annotatedString = buildAnnotatedString {
                        append("For any queries call us at ")

                        // Attach this phone annotation to the following content until `pop()` is called
                        pushStringAnnotation(
                            tag = "phone",
                            annotation = "tel:+915550100199"
                        )
                        withStyle(
                            style = SpanStyle(
                                color = Color.Blue,
                            )
                        ) {
                            append("555-010-0199")
                        }

                        // Ending the annotation here closes its range at the last digit of the
                        // number.
                        pop()
                    }

                    // ClickableText reports the character offset of each tap. The handler receives
                    // this same annotatedString, so those offsets line up with the annotation
                    // ranges built above.
                    ClickableText(
                        text = annotatedString,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        onClick = BookingDetailsPhoneClick(annotatedString, context)
                    )
                }
            }
        }
    }
}
