/*
 * Shows a company's profile page. Company chooses the view model, asks it once per uname for the
 * page, collects the result and switches between spinner, profile and error UI on the result's
 * status. CompanyScreen lays the page out as one lazy list: a first item with the header, rating
 * line, facts and a Reviews title, then one CompanyReview row per rating. Every company field is
 * optional, and each block is left out when its data is null.
 */
package com.fenrelia.consumer.presentation.company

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import coil.compose.SubcomposeAsyncImage

import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.CompanyPage
import com.fenrelia.consumer.data.remote.model.CompanyRating
import com.fenrelia.consumer.presentation.HandleErrorResponse
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.badgeGreen
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.session.SessionManager
import com.fenrelia.consumer.util.Status

/**
 * Company profile, reached from a booking or from a connected company in the request details.
 * The page is fetched by companyUname; a view model passed in is used instead of the screen's own.
 */
@Composable
fun Company(
    requestId: String,
    companyUname: String,
    navController: NavController,
    sessionManager: SessionManager,
    companyViewModel: CompanyViewModel? = null,
    isConnected: Boolean = false,
    isLoggedIn: Boolean = false
) {
    // hiltViewModel() is called only when none is passed, so a caller can share a view model whose
    // state it already holds.
    val viewModel = companyViewModel ?: hiltViewModel()
    // Keyed on the uname, so the page is fetched once per company shown.
    LaunchedEffect(companyUname) {
        // A recomposition with the same uname does not repeat this call; a new uname restarts the
        // effect and fetches again.
        viewModel.getCompanyDetails(companyUname)
    }
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED; reading
    // through the delegate recomposes this function on each new result.
    val result by viewModel.getGetCompanyDetailsResult().collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize()) {
        // The toolbar stays on top in every state; its action is offered only when isLoggedIn is
        // true.
        StandardToolbar(
            navController = navController,
            title = "Profile",
            showBackArrow = true,
            showAction = isLoggedIn
        )
        // Only one branch renders under the toolbar; SUCCESS with null companyDetailsData, or
        // ERROR with null errorResponse, leaves the area empty.
        when (result.status) {
            Status.LOADING -> LoadingScreen()
            Status.SUCCESS -> result.data?.companyDetailsData?.let {
                CompanyScreen(it, isConnected)
            }
            Status.ERROR -> result.data?.errorResponse?.let {
                HandleErrorResponse(it)
            }
        }
    }
}

/**
 * Takes the page already loaded; with a null company the name is empty and no rating, facts or
 * reviews appear.
 */
@Composable
fun CompanyScreen(companyPage: CompanyPage, isConnected: Boolean) {
    val company = companyPage.company
    // Header and reviews share one LazyColumn, so the header scrolls away with the reviews instead
    // of staying fixed.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        item {
            Row(
                modifier = Modifier.padding(spaceMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same host as the logos in the request details; a null logoUrl shows nothing.
                SubcomposeAsyncImage(
                    model = "https://provider.example" + company?.logoUrl,
                    contentDescription = company?.name,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.size(70.dp)
                )
                Spacer(Modifier.width(spaceSmall))
                Column {
                    Text(
                        text = company?.name ?: "",
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    company?.professionName?.let {
                        Text(text = it, style = MaterialTheme.typography.bodySmall)
                    }
                    // The Connected label depends only on the caller's flag, not on the fetched
                    // page.
                    if (isConnected) {
                        Text(
                            text = "Connected",
                            style = MaterialTheme.typography.bodySmall.copy(color = badgeGreen)
                        )
                    }
                }
            }
            // Rating line, e.g. "4.5 (12 reviews)"; left out when there is no review summary.
            company?.reviewSummary?.avgRating?.let { avg ->
                Row(
                    modifier = Modifier.padding(horizontal = spaceMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // %.1f rounds to one decimal, e.g. 4.46 becomes 4.5; it uses the default
                    // locale, so the decimal mark may be a comma.
                    Text(
                        text = "%.1f".format(avg),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = badgeGreen,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // No content description: the star is decorative, and the number beside it
                    // carries the value.
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_grade_24),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = badgeGreen
                    )
                    // With an average but no total, the count falls back to 0 and reads "(0
                    // reviews)".
                    Text(
                        text = "(${company?.reviewSummary?.total ?: 0} reviews)",
                        modifier = Modifier.padding(start = spaceTiny),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            Column(modifier = Modifier.padding(spaceMedium)) {
                // Each fact row appears only when its value is non-null; e.g. jobsDone 42 shows
                // "Jobs done: 42", and yearExperience 5 shows "Experience: 5 years".
                company?.jobsDone?.let { CompanyFact("Jobs done", "$it") }
                company?.yearExperience?.let { CompanyFact("Experience", "$it years") }
                company?.address?.let { CompanyFact("Address", it) }
                // Null service names are dropped, and the row is left out when none remain; e.g.
                // names A, null, B give "Services: A, B".
                company?.companyServices?.mapNotNull { it.name }?.takeIf { it.isNotEmpty() }?.let {
                    CompanyFact("Services", it.joinToString(", "))
                }
            }
            HorizontalDivider(modifier = Modifier.height(spaceSmall), color = md_theme_light_background)
            // The title needs a ratings list that is non-null and non-empty, the same condition
            // under which the items below render any rows.
            if (!company?.ratings.isNullOrEmpty()) {
                Text(
                    text = "Reviews",
                    modifier = Modifier.padding(spaceMedium),
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
        // A null ratings list becomes empty, so no review rows are emitted.
        items(company?.ratings ?: emptyList()) { rating ->
            CompanyReview(rating)
        }
    }
}

/**
 * One label and value pair; the label is set in light weight and followed by a colon and a space.
 */
@Composable
private fun CompanyFact(label: String, value: String) {
    Row(modifier = Modifier.padding(bottom = spaceTiny)) {
        Text(
            text = "$label: ",
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
        )
        Text(text = value, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * One review followed by a divider; a missing reviewer falls back to "Customer" and a missing
 * value to 0, e.g. null and 4 give "Customer · 4/5".
 */
@Composable
private fun CompanyReview(rating: CompanyRating) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spaceMedium, vertical = spaceSmall),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = "${rating.reviewedBy ?: "Customer"} · ${rating.value ?: 0}/5",
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        // The comment is shown whenever it is non-null, even if empty; feedback below also needs a
        // non-whitespace character.
        rating.comment?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        rating.feedback?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
            )
        }
    }
    // The divider is emitted after the Column rather than inside it, so it does not get the
    // review's padding.
    HorizontalDivider(color = md_theme_light_background)
}
