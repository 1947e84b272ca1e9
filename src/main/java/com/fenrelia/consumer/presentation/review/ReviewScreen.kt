/*
 * Builds the review screen for one hired vendor's request with Jetpack Compose. Review starts two
 * view-model loads once, then ObserveReviewResult switches on the projectsResult status to show a
 * loading screen, an error handler or ReviewScreen. ReviewScreen shows the vendor's company
 * header, then either a notice that a review already exists, or a star rating, a chip group of
 * negative or positive reasons chosen by that rating, and WriteReview's comment box. The rating
 * and both reason sets live as state in ReviewScreen. The chip groups and WriteReview only read
 * them or report taps, and submitting builds a ReviewFormRequest that is passed to writeReviewData
 * before navigating back.
 */
package com.fenrelia.consumer.presentation.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.SubcomposeAsyncImage
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.HiredVendors
import com.fenrelia.consumer.data.remote.requests.ReviewFormRequest
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.request.BookingViewModel
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.Golden
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_primary
import com.fenrelia.consumer.presentation.ui.theme.SpaceMedium
import com.fenrelia.consumer.presentation.ui.theme.SpaceSmall
import com.fenrelia.consumer.presentation.ui.theme.Space48
import com.fenrelia.consumer.presentation.util.UtilMethods
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status
import kotlin.math.max

/**
 * Renders one card per option and wraps the cards across rows. It keeps no selection of its own:
 * highlighting follows selectedOptions, and each tap is only reported through onOptionSelected for
 * the caller to toggle.
 */
@Composable
fun ChipGroup(
    options: List<String>,
    selectedOptions: Set<String>,
    onOptionSelected: (String) -> Unit
) {

    val selectedIndices = remember {
        mutableListOf<Int>()

    }

    // Flow layout: chips are placed left to right and wrap onto a new row when the width runs out
    Layout(
        content = {
            options.forEach { option ->
                Card(
                    onClick = {

                        onOptionSelected(option)
                    },
                    modifier = Modifier.padding(end = SpaceSmall, bottom = SpaceSmall),
                    shape = MaterialTheme.shapes.small,
                    colors = CardDefaults.cardColors(
                        containerColor = if (selectedOptions.contains(option)) MaterialTheme.colorScheme.primary
                        else MaterialTheme.colorScheme.background,
                    )
                ) {
                    Text(
                        text = option,
                        modifier = Modifier.padding(SpaceMedium, SpaceSmall),
                        color = if (selectedOptions.contains(option)) MaterialTheme.colorScheme.onPrimary
                        else MaterialTheme.colorScheme.onBackground,
                        fontSize = 14.sp,
                    )

                }
            }
        },
        modifier = Modifier
    ) { measurables, constraints ->
        var rowHeight = 0
        selectedIndices.clear()
        // rowWidth is the width used so far in the current row and rowCount is the number of rows
        // opened. Every row gets the height of the tallest chip overall, not the height of its own
        // row.
        var rowWidth = 0
        var rowCount = 0
        val placeables = measurables.map { measurable ->
            val placeable = measurable.measure(constraints)
            // A chip that would pass maxWidth starts a new row, taking its own width as that row's
            // used width. Example: with maxWidth 300 and chips 120, 100 and 90 wide, 220 + 90 =
            // 310 exceeds 300, so the third chip opens row two.
            if (placeable.width + rowWidth > constraints.maxWidth) {
                selectedIndices.add(rowWidth)
                rowWidth = placeable.width
                rowCount++
            } else {
                rowWidth += placeable.width
            }
            // Tracks the tallest chip across all rows; measuring and placement both use it as the
            // single row height.
            rowHeight = max(rowHeight, placeable.height)
            placeable
        }
        selectedIndices.add(rowWidth)
        // Counts the last row, which the loop never closes. The total height is then the tallest
        // chip times the row count, clamped into the incoming min and max height.
        rowCount++
        val height = (rowHeight * rowCount).coerceIn(constraints.minHeight, constraints.maxHeight)

        // The layout always takes the full maxWidth, however much the chips use.
        layout(constraints.maxWidth, height) {
            var x = 0
            var y = 0
            // Placement repeats the wrap test from measuring, so chips land on the same rows that
            // were counted, and y advances by the shared rowHeight.
            placeables.forEach { placeable ->
                if (x + placeable.width > constraints.maxWidth) {
                    x = 0
                    y += rowHeight
                }
                placeable.placeRelative(x, y)
                x += placeable.width
            }
        }
    }
}

/**
 * Shows the vendor company's logo in a 71 dp card, next to the requested service's name and the
 * request id. When those are null it shows "NA" and "#0" instead.
 */
@Composable
fun CompanyInfo(hiredVendor: HiredVendors) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(SpaceMedium)
    ) {

        Card(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier.size(71.dp),

            ) {

            // The image model is a fixed base prefix joined with the company's logoUrl, and the
            // same logoUrl string serves as the content description.
            SubcomposeAsyncImage(
                model = "https://portal.example" + hiredVendor.company?.logoUrl,
                contentDescription = hiredVendor.company?.logoUrl,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds,

                )
        }

        Spacer(modifier = Modifier.width(SpaceMedium))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {

            Text(
                text = hiredVendor.userRequest?.service?.name ?: "NA",
                style = MaterialTheme.typography.bodyMedium,

            )
            Text(
                text = "#" + (hiredVendor.userRequest?.id ?: 0.toLong()),
                style = MaterialTheme.typography.bodySmall,

                )
        }
    }
}

/**
 * Chooses what to draw from the current projectsResult status, collected with lifecycle awareness,
 * so collection pauses while the lifecycle is below started. On SUCCESS it draws ReviewScreen only
 * when hiredVendorsData is present. On ERROR it hands errorResponse to HandleErrorResponse only
 * when that is present. Otherwise those branches draw nothing.
 */
@ExperimentalMaterial3Api
@Composable
fun ObserveReviewResult(
    sessionManager: SessionManager,
    navController: NavController,
    bookingViewModel: BookingViewModel
) {

    val projectsDataResponse by bookingViewModel.projectsResult.collectAsStateWithLifecycle()


    when (projectsDataResponse.status) {
        Status.SUCCESS -> {

            projectsDataResponse.data?.hiredVendorsData?.let {
                ReviewScreen(
                    it,
                    navController,
                    sessionManager,
                    bookingViewModel
                )
            }
        }


        Status.LOADING -> {
            LoadingScreen()
        }

        Status.ERROR -> {
            projectsDataResponse.data?.errorResponse?.run {
                HandleErrorResponse(
                    this
                )
            }
        }

    }

}

/**
 * Draws five star buttons: stars up to the selected one are golden and the rest are gray. The
 * selection is held locally and seeded once from rating. Each tap sets it and reports the 1-based
 * star number; for example, tapping the fourth star paints stars 1 to 4 golden and calls
 * onRatingChanged(4).
 */
@Composable
fun RatingBar(rating: Int, onRatingChanged: (Int) -> Unit) {

    var selected by remember { mutableStateOf(rating) }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier

    ) {
        for (i in 1..5) {
            IconButton(
                onClick = {
                    selected = i
                    onRatingChanged(i)
                },
                modifier = Modifier.size(48.dp)
            ) {
                Icon(

                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    tint = if (i <= selected) Golden else Color.Gray
                )
            }
        }
    }
}


/**
 * Shows a prompt above a RatingBar that starts at zero stars, so no star is golden until the first
 * tap. The Int rating is widened to Long for the caller's state.
 */
@Composable
fun RatingSection(onRatingChanged: (Long) -> Unit) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(SpaceMedium)
    ) {

        Text(
            text = "How was your experience?",
            style = MaterialTheme.typography.bodyMedium,

            )
        Spacer(modifier = Modifier.height(10.dp))

        RatingBar(0) { newRating ->
            onRatingChanged(newRating.toLong())
        }
    }
}

/**
 * Entry composable for the review route. It starts the two loads once and leaves all rendering to
 * ObserveReviewResult. The view model defaults to the Hilt instance scoped to the current
 * navigation entry.
 */
@ExperimentalMaterial3Api
@Composable
fun Review(
    vendorRequestId: Long,
    request_id: Long,
    navController: NavController,
    sessionManager: SessionManager,
    bookingViewModel: BookingViewModel = hiltViewModel(),


    ) {

    // Keyed on Unit, so both loads run once when Review enters composition and are not repeated on
    // recomposition. They are called in this order within the same effect.
    LaunchedEffect(Unit) {

        bookingViewModel.getHiredVendorsData(
            vendorRequestId,
            request_id
        )

        bookingViewModel.getRequestedServiceReviewInfo(
            vendorRequestId,
            request_id
        )

    }

    ObserveReviewResult(
        sessionManager, navController, bookingViewModel
    )

}

/**
 * Holds the rating and the two reason sets as state. It draws either the already-reviewed notice
 * or the rating form, depending on existingReviewInfo.
 */
@Composable
fun ReviewScreen(
    hiredVendor: HiredVendors,
    navController: NavController,
    sessionManager: SessionManager,
    bookingViewModel: BookingViewModel
) {

    // Stays zero until the user taps a star. Zero falls into the rating <= 3 branch, so the
    // negative chips show first and WriteReview's button stays disabled.
    val rating = remember {
        mutableLongStateOf(0)
    }

    var context = LocalContext.current

    // Each set is replaced, not mutated, on every toggle, so assigning the new set triggers
    // recomposition of the chips that read it.
    var selectedNegativeFeedback =
        remember {
            mutableStateOf(setOf<String>())
        }

    var selectedPositiveFeedback =
        remember {
            mutableStateOf(setOf<String>())
        }

    // observeAsState yields null until the LiveData emits. The rating form therefore shows until
    // review info with a non-empty ratingDTOS arrives, and then the notice replaces it.
    val existingReviewInfo by bookingViewModel.existingReviewInfoResult.observeAsState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,


        ) {


        StandardToolbar(
            navController,
            showBackArrow = true,
            title = "Review"

        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,


            ) {

            CompanyInfo(hiredVendor)

            HorizontalDivider(
                modifier = Modifier.height(SpaceSmall),
                color = md_theme_light_background
            )

            if (existingReviewInfo?.ratingDTOS?.isNotEmpty() == true) {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.outline_emoji_emotions_24),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(Space48),
                        tint = md_theme_light_primary
                    )

                    Spacer(modifier = Modifier.height(SpaceSmall))

                    Text(
                        text = "Review has been submitted already.",
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(bottom = SpaceSmall),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.SemiBold)

                    )

                    // Annotates the number span with the tag "phone" so that taps can be matched
                    // to it. The inner pop closes the blue style and the final pop closes the
                    // annotation, undoing the two pushes in reverse order.
                    val annotatedString = buildAnnotatedString {
                        append("For any queries call us at ")
                        pushStringAnnotation(
                            tag = "phone",
                            annotation = "tel:+915550000123"
                        )
                        pushStyle(
                            SpanStyle(
                                color = Color.Blue,
                            )
                        )
                        try {
                            append("5550-000-123")
                        } finally {
                            pop()
                        }
                        pop()

                    }


                    // A tap offset outside the number span finds no annotation and does nothing. A
                    // tap inside it dials through UtilMethods.phoneCall using the plain digits,
                    // not the tel annotation value.
                    ClickableText(
                        text = annotatedString,
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                        onClick = { offset ->
                            annotatedString.getStringAnnotations(
                                tag = "phone",
                                start = offset,
                                end = offset
                            ).firstOrNull()?.let {

                                UtilMethods.phoneCall(context, "5550000123")


                            }
                        }
                    )
                }
            } else {

                // Writes every star tap into rating. This recomposes the screen and switches
                // between the negative and positive chip sections.
                RatingSection { it ->

                    rating.longValue = it.toLong()

                }

                HorizontalDivider(
                    modifier = Modifier.height(SpaceSmall),
                    color = md_theme_light_background
                )


                // Ratings 0 to 3 show the "what went wrong" chips. The positive set is emptied
                // during composition here, and the matching reset below empties the negative set,
                // so at most one set is non-empty at a time. For example, picking "Professional"
                // at 5 stars and then tapping 2 stars drops it.
                if (rating.longValue <= 3) {

                    selectedPositiveFeedback.value = emptySet()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.LightGray.copy(alpha = 0.1f))
                            .padding(SpaceMedium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text(
                            text = "What went wrong?",
                            style = MaterialTheme.typography.bodyMedium,

                            )

                        Spacer(modifier = Modifier.height(10.dp))


                        ChipGroup(
                            options =
                            listOf(
                                "Unprofessional",
                                "Over priced",
                                "Not on time",
                                "Incomplete work",

                                ),
                            selectedOptions = selectedNegativeFeedback.value,
                            onOptionSelected = { selectedOption ->
                                selectedNegativeFeedback.value =
                                    if (selectedNegativeFeedback.value.contains(selectedOption)) {
                                        selectedNegativeFeedback.value - selectedOption
                                    } else {
                                        selectedNegativeFeedback.value + selectedOption
                                    }
                            }
                        )


                    }

                    HorizontalDivider(
                        modifier = Modifier.height(SpaceSmall),
                        color = md_theme_light_background
                    )
                }

                // Ratings 4 and 5 show the positive chips and clear the negative set, mirroring
                // the branch above.
                if (rating.longValue > 3) {
                    selectedNegativeFeedback.value = emptySet()
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.LightGray.copy(alpha = 0.1f))
                            .padding(SpaceMedium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text(
                            text = "What did you love?",
                            style = MaterialTheme.typography.bodyMedium,

                            )

                        Spacer(modifier = Modifier.height(10.dp))


                        ChipGroup(
                            options =
                            listOf(
                                "Professional",
                                "On Time Service",
                                "Trustworthy",
                                "Reasonably Priced",

                                ),


                            selectedOptions = selectedPositiveFeedback.value,
                            onOptionSelected = { selectedOption ->
                                selectedPositiveFeedback.value =
                                    if (selectedPositiveFeedback.value.contains(selectedOption)) {
                                        selectedPositiveFeedback.value - selectedOption
                                    } else {
                                        selectedPositiveFeedback.value + selectedOption
                                    }
                            }
                        )


                    }

                    HorizontalDivider(
                        modifier = Modifier.height(SpaceSmall),
                        color = md_theme_light_background
                    )
                }


                // onSubmit uses only the comment from WriteReview's request and rebuilds the
                // feedback itself: negative reasons win if there are any, otherwise the positive
                // ones, otherwise an empty string. The write is called only when both the request
                // uid and the company id are present, with uid passed as requestId. navigateUp
                // runs either way, straight after that call.
                WriteReview(
                    onSubmit = { reviewData ->

                        val feedback = if (selectedPositiveFeedback.value.isNotEmpty()) {

                            selectedPositiveFeedback.value.joinToString(", ")
                        } else
                            ""
                        val mixedFeedback = if (selectedNegativeFeedback.value.isNotEmpty()) {

                            selectedNegativeFeedback.value.joinToString(", ")
                        } else
                            feedback

                        val reviewRequest = ReviewFormRequest(
                            value = rating.longValue,
                            comment = reviewData.comment,
                            feedback = mixedFeedback
                        )

                        hiredVendor.userRequest?.uid?.let { vendorRequestId ->
                            hiredVendor.company?.id?.let { companyId ->
                                bookingViewModel.writeReviewData(

                                    reviewFormRequest = reviewRequest,
                                    requestId = vendorRequestId,
                                    companyId = companyId.toLong()
                                )
                            }
                        }

                        navController.navigateUp()
                    }, selectedPositiveFeedback = selectedPositiveFeedback.value,
                    selectedNegativeFeedback = selectedNegativeFeedback.value,
                    rating = rating.longValue
                )

                // This weighted divider fills whatever height remains in the column below the
                // form.
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    color = md_theme_light_background
                )
            }
        }
    }
}

/**
 * Shows a multi-line comment box limited to five lines, and a Submit button that is enabled only
 * when the text is not blank and rating is above zero. On click it joins each reason set with ", "
 * and uses the positive list if it is not blank, otherwise the negative one. Since only one set is
 * non-empty at a time, this matches the feedback that ReviewScreen's onSubmit rebuilds.
 */
@Composable
fun WriteReview(
    onSubmit: (ReviewFormRequest) -> Unit,
    selectedPositiveFeedback: Set<String>,
    selectedNegativeFeedback: Set<String>,
    rating: Long

) {
    // The typed text lives only in this composable, so it is lost if WriteReview leaves
    // composition, as it does when the already-reviewed notice replaces the form.
    val reviewText = remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray.copy(alpha = 0.1f))
            .padding(SpaceMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextField(
            value = reviewText.value,
            onValueChange = { reviewText.value = it },
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodySmall,
            label = { Text(text = "Write your review") },
            singleLine = false,
            maxLines = 5

        )

        Spacer(modifier = Modifier.height(SpaceMedium))

        Button(
            onClick = {

                val feedback = selectedPositiveFeedback.joinToString(", ")
                val negativeFeedback = selectedNegativeFeedback.joinToString(", ")

                val mixedFeedback = if (feedback.isNotBlank()) {

                    feedback
                } else
                    negativeFeedback


                onSubmit(
                    ReviewFormRequest(
                        rating,
                        reviewText.value, mixedFeedback
                    )
                )

            },
            modifier = Modifier.fillMaxWidth(),

            enabled = reviewText.value.isNotBlank() && rating > 0
        ) {
            Text(text = "Submit")
        }
    }
}
