/*
 * Builds the cost guide screen for one service from two view models. CostGuideData starts loading
 * popular services and the cost summary, then hands off to ObserveCostGuideResult. That composable
 * shows a loading view, the details screen or an error view according to the summary result's
 * status, and on success it also asks for per-unit cost details. CostGuideDetailsScreen observes
 * those details and the popular services as LiveData and lists, in one scrolling column, the
 * summary card, one question-and-answer card per detail entry, and the popular services.
 * CostGuideLayout and CostGuideQnA build their price tables from TextWithBorder cells joined by
 * 1dp-wide dividers stretched to row height.
 */
package com.fenrelia.consumer.presentation.cost_summary

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.ServiceCostDetails
import com.fenrelia.consumer.data.remote.model.ServiceCostSummary
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.request.RequestActivity
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * Both view models come from hiltViewModel, so the same instances are handed down to every child
 * composable below and keep their state across recompositions.
 */
@ExperimentalMaterial3Api
@Composable
fun CostGuideData(serviceId: Long, serviceUname: String, navController: NavController, sessionManager: SessionManager) {
    val commonViewModel = hiltViewModel<CommonViewModel>()
    val costSummaryViewModel = hiltViewModel<CostSummaryViewModel> ()
    // Keyed on Unit, this effect runs once when the composable enters composition, not on
    // recomposition. A different serviceId passed while it stays composed does not start a new
    // load.
    LaunchedEffect(Unit) {
        commonViewModel.getPopularServicesFromDb()
        costSummaryViewModel.getCostGuide(serviceUname, serviceId)
    }
    // Nothing is drawn here directly; what appears depends only on the summary result state, which
    // the requests launched above fill in asynchronously.
    ObserveCostGuideResult(serviceUname, serviceId, sessionManager, navController, costSummaryViewModel, commonViewModel)
}

@Composable
fun CostGuideDetailsScreen(
    navController: NavController,
    serviceCostSummary: ServiceCostSummary?,
    costSummaryViewModel: CostSummaryViewModel,
    serviceUname: String?,
    commonViewModel: CommonViewModel
) {
    // observeAsState starts from the LiveData's current value, so both values stay null until the
    // view models post something; the null checks below rely on that.
    val serviceCostDetails by costSummaryViewModel.serviceCostDetailsResult.observeAsState()
    val popularServices by commonViewModel.popularServiceResult.observeAsState()
    val context = LocalContext.current
    // Hyphens in the uname become spaces for the title, so "house-painting" shows as "house
    // painting"; a null uname gives an empty title.
    val serviceName = serviceUname?.replace("-", " ") ?: ""
    Column() {
        StandardToolbar(navController = navController, showBackArrow = true, title = serviceName)
        // weight(1f) gives the list only the height left after the toolbar and the button, which
        // keeps the quote button pinned at the bottom instead of scrolling away.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            // The item slot is always added, but it draws nothing when the summary is null.
            item { serviceCostSummary?.let { CostGuideLayout(serviceCostSummary = it) } }
            if (!serviceCostDetails.isNullOrEmpty()) {
                // Items are keyed by position, so two details entries with equal content do not
                // share a key. The
                // double-bang is covered by the isNullOrEmpty check just above, because the
                // delegated value is read again at this point.
                items(serviceCostDetails!!) { details ->
                    CostGuideQnA(serviceCostDetails = details)
                }
            }
            // Always the last item, and it receives the popular services even while they are still
            // null.
            item { CostGuidePopularServices(popularServices = popularServices) }
        }
        // The service name, uname and id travel to RequestActivity through its static fields, not
        // intent extras. They are assigned before startActivity, and serviceId is null when the
        // summary was null.
        Button(
            shape = MaterialTheme.shapes.small,
            onClick = {
                RequestActivity.serviceName = serviceName
                RequestActivity.serviceUname = serviceUname
                RequestActivity.serviceId = serviceCostSummary?.serviceId
                val intent = Intent(context, RequestActivity::class.java)
                context.startActivity(intent)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
        ) { Text(text = stringResource(id = R.string.get_quote)) }
    }
}

/**
 * Summary card: the average, the range most customers pay, an image with the extreme low and high
 * prices laid over its bottom corners, then a label-and-value table. Each price is "₹" joined to
 * the field's string form with no number formatting, so an avgCost of 1500 shows as "₹1500".
 */
@Composable
fun CostGuideLayout(serviceCostSummary: ServiceCostSummary) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .padding(spaceMedium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Average Estimate",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
        Text(
            text = "₹" + serviceCostSummary.avgCost,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = seed,
            style = MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(spaceMedium))
        Text(
            text = "Most customers pay between",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Light
            ),
            textAlign = TextAlign.Center
        )
        Text(
            text = "₹" + serviceCostSummary.minCost + " - ₹" + serviceCostSummary.maxCost,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(spaceMedium))
        // The Row is aligned BottomStart inside the Box, so the lowest and highest labels sit over
        // the lower edge of the image rather than below it.
        Box(contentAlignment = Alignment.TopStart) {
            Image(
                painter = painterResource(R.drawable.avg_estimate),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = spaceMedium),
                contentScale = ContentScale.Fit
            )
            // Two columns weighted 1f split the width equally. The left texts keep start
            // alignment, and the right ones use align(End) so they hug the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(bottom = spaceSmall),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "₹" + serviceCostSummary.extremeLowCost,
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Light
                        )
                    )
                    Text(
                        text = "lowest",
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Light
                        )
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "₹" + serviceCostSummary.extremeHighCost,
                        modifier = Modifier.align(Alignment.End),
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Light
                        )
                    )
                    Text(
                        modifier = Modifier.align(Alignment.End),
                        text = "highest",
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Light
                        )
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(spaceMedium))
        // Two-column table: labels on the left and values on the right. Each side stacks the same
        // cells (bordered cell, divider row, bordered cell), so rows line up by position: average
        // with avgCost, low-end with extremeLowCost, high-end with extremeHighCost.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                TextWithBorder("National average cost")
                // IntrinsicSize.Min makes the row as tall as its text needs. The fillMaxHeight
                // dividers then match that height instead of stretching to the whole available
                // space.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A 1dp-wide divider filling the row's height draws a vertical line. Together
                    // with the one after the text, it gives the middle cell side borders to match
                    // the TextWithBorder cells above and below.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxHeight().width(1.dp),
                        color = Color.LightGray
                    )
                    // The only weighted child in this row, so it takes all the width left between
                    // the two dividers.
                    Text(
                        text = "Low-end cost range",
                        modifier = Modifier
                            .weight(3f)
                            .padding(spaceSmall)
                            .padding(start = spaceSmall),
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Light
                        )
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxHeight().width(1.dp),
                        color = Color.LightGray
                    )
                }
                TextWithBorder("High-end cost range")
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The value column must keep the same three-cell order as the label column to its
                // left, or the labels and prices fall out of step.
                TextWithBorder("₹" + serviceCostSummary.avgCost)
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxHeight().width(1.dp),
                        color = Color.LightGray
                    )
                    Text(
                        text = "₹" + serviceCostSummary.extremeLowCost,
                        modifier = Modifier
                            .weight(3f)
                            .padding(spaceSmall)
                            .padding(start = spaceSmall),
                        style = MaterialTheme.typography.bodySmall.copy(
                            fontWeight = FontWeight.Light
                        ),
                        textAlign = TextAlign.Center
                    )
                    HorizontalDivider(
                        modifier = Modifier.fillMaxHeight().width(1.dp),
                        color = Color.LightGray
                    )
                }
                TextWithBorder("₹" + serviceCostSummary.extremeHighCost)
            }
        }
        Spacer(modifier = Modifier.height(spaceMedium))
        Text(
            text = "Cost data is based on actual project costs as reported by FenreLia members",
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Light
            )
        )
    }
}

/**
 * One card per cost details entry: a question and answer built from unitValue, costUnit,
 * serviceUname, minCost and maxCost, followed by the same table layout as the summary card. The
 * bottom padding comes before background in the modifier chain, so the gap under each card is not
 * painted white.
 */
@Composable
fun CostGuideQnA(serviceCostDetails: ServiceCostDetails) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = spaceMedium)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Hyphens in the uname become spaces. With unitValue 1, costUnit "hour" and uname
            // "house-painting", this reads "What is the average 1 hour rate for house painting?"
            // If serviceUname is null, the safe call yields null and the text "null" is
            // concatenated.
            Text(
                text = "What is the average " + serviceCostDetails.unitValue + " " + serviceCostDetails.costUnit + " rate for " + serviceCostDetails.serviceUname?.replace("-", " ") + "?",
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // Reuses the question's fields and adds the entry's minCost and maxCost as the range.
            Text(
                text = "On average, " + serviceCostDetails.unitValue + " " + serviceCostDetails.costUnit + "  " + serviceCostDetails.serviceUname?.replace("-", " ") + " rates range from ₹" + serviceCostDetails.minCost + " to over ₹" + serviceCostDetails.maxCost + ". However, how much you pay will ultimately depend on where you live and the complexity of the job.",
                modifier = Modifier.padding(top = spaceTiny),
                style = MaterialTheme.typography.bodySmall.copy(
                    fontWeight = FontWeight.Light
                )
            )
            Spacer(modifier = Modifier.height(spaceSmall))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TextWithBorder("National average cost")
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxHeight().width(1.dp),
                            color = Color.LightGray
                        )
                        Text(
                            text = "Low-end cost range",
                            modifier = Modifier
                                .weight(3f)
                                .padding(spaceSmall)
                                .padding(start = spaceSmall),
                            style = MaterialTheme.typography.bodySmall.copy(
                                fontWeight = FontWeight.Light
                            ),
                            textAlign = TextAlign.Center
                        )
                        HorizontalDivider(
                            modifier = Modifier.fillMaxHeight().width(1.dp),
                            color = Color.LightGray
                        )
                    }
                    TextWithBorder("High-end cost range")
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Unlike the summary card, the low-end and high-end rows here show the entry's
                    // minCost and maxCost, not the extreme values.
                    TextWithBorder("₹" + serviceCostDetails.avgCost)
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxHeight().width(1.dp),
                            color = Color.LightGray
                        )
                        Text(
                            text = "₹" + serviceCostDetails.minCost,
                            modifier = Modifier
                                .weight(3f)
                                .padding(spaceSmall)
                                .padding(start = spaceSmall),
                            style = MaterialTheme.typography.bodySmall.copy(
                                fontWeight = FontWeight.Light
                            ),
                            textAlign = TextAlign.Center
                        )
                        HorizontalDivider(
                            modifier = Modifier.fillMaxHeight().width(1.dp),
                            color = Color.LightGray
                        )
                    }
                    TextWithBorder("₹" + serviceCostDetails.maxCost)
                }
            }
        }
    }
}

/**
 * collectAsStateWithLifecycle reads the summary result only while the lifecycle is at least
 * started, and each new status redraws the matching branch.
 */
@Composable
@ExperimentalMaterial3Api
fun ObserveCostGuideResult(
    serviceUname: String,
    serviceId: Long,
    sessionManager: SessionManager,
    navController: NavController,
    costSummaryViewModel: CostSummaryViewModel,
    commonViewModel: CommonViewModel
) {
    val result by costSummaryViewModel.getCostGuideResult.collectAsStateWithLifecycle()
    when (result.status) {
        Status.LOADING -> LoadingScreen()

        Status.SUCCESS -> {
            // This call sits in the composition body rather than an effect. It runs every time
            // this composable recomposes while the status is SUCCESS, not once, so the view model
            // sees repeated requests.
            costSummaryViewModel.getCostGuideDetails(serviceUname, serviceId)
            CostGuideDetailsScreen(
                navController = navController,
                serviceCostSummary = result.data?.serviceCostSummary,
                costSummaryViewModel = costSummaryViewModel,
                serviceUname = serviceUname,
                commonViewModel = commonViewModel
            )
        }

        // When the error result has no data or no errorResponse, nothing is shown for this branch.
        Status.ERROR -> result.data?.errorResponse?.let { HandleErrorResponse(response = it) }
    }
}

/**
 * Full-width bordered cell used for table entries. The border is applied before the padding, so
 * the padding sits inside the border. Because the two paddings add up, the start side gets twice
 * spaceSmall and the other sides get spaceSmall once.
 */
@Composable
fun TextWithBorder(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.LightGray)
            .padding(spaceSmall)
            .padding(start = spaceSmall),
        style = MaterialTheme.typography.bodySmall.copy(
            fontWeight = FontWeight.Light
        ),
        textAlign = TextAlign.Center
    )
}
