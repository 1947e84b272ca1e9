/*
 * Shows a cost guide with a toolbar, a tappable search box, a horizontal row of popular services
 * and two fixed text blocks about prices. On first composition it asks the shared view model to
 * load popular services. The result comes back through LiveData that is observed as Compose state,
 * so the row appears on the recomposition after a non-empty list arrives. Tapping a service card
 * writes that service's name, uname and id into static fields on RequestActivity and then starts
 * that activity, so those fields are set before it is launched.
 */
package com.fenrelia.consumer.presentation.main_screen.cost_summary

import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavController

import com.fenrelia.consumer.R
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.presentation.CommonViewModel
import com.fenrelia.consumer.presentation.request.RequestActivity
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryHuge
import com.fenrelia.consumer.presentation.ui.theme.spaceVeryTiny
import com.fenrelia.consumer.presentation.util.Screen
import com.fenrelia.consumer.session.SessionManager

import unnamed.StaticServiceCard

@Composable
fun CostGuideScreen(navController: NavController, sessionManager: SessionManager) {

    // hiltViewModel scopes the view model to the current ViewModelStoreOwner, which is normally
    // the navigation back stack entry, so its LiveData survives recomposition and configuration
    // changes.
    val commonViewModel: CommonViewModel = hiltViewModel()

    // Keying on Unit runs the load once each time this screen enters composition, not on every
    // recomposition. If the screen leaves composition and returns, the load runs again.
    LaunchedEffect(Unit) {
        commonViewModel.getPopularServicesFromDb()
    }

    val context = LocalContext.current

    // observeAsState starts as null until the LiveData holds a value, which is why the list
    // section checks for null before reading it.
    val popularServiceResult = commonViewModel.popularServiceResult.observeAsState()

    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        StandardToolbar(
            navController = navController,
            title = stringResource(id = R.string.cost_guide)
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(spaceMedium), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {

            // Padding comes before clip and clickable, so the vertical gap stays outside the
            // rounded shape. The ripple and the touch area are confined to the rounded, coloured
            // box.
            Box(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = spaceSmall)
                .clip(RoundedCornerShape(spaceMedium))
                .clickable {
                    // The route is the home screen route with the fixed cost_summary/search path
                    // appended. The navigation graph must declare that exact route string.
                    navController.navigate(
                        route = Screen.HomeScreen.route + "/cost_summary/search"
                    )
                }
                .background(md_theme_light_background), contentAlignment = Alignment.TopStart
            ) {

                Row(Modifier
                    .padding(vertical = spaceMedium)
                    .padding(start = spaceMedium), Arrangement.Start, Alignment.Top) {


                    Icon(
                        painter = painterResource(id = R.drawable.outline_search_24),
                        contentDescription = "Search",
                        modifier = Modifier.padding(end = 10.dp),
                        tint = Color.Black
                    )

                    Text(
                        "Search for house cleaning",
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Normal
                        ), modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }

            }
        }

        Spacer(Modifier.height(spaceMedium))

        // All content sits in a single item, so it is composed as one block. The list gives
        // scrolling but does not load parts of the content on demand.
        LazyColumn()
        {
            item {

                // A null value and an empty list both hide the whole popular-services section,
                // titles included. The cast assumes the LiveData holds a List of PopularService.
                if (popularServiceResult.value != null && (popularServiceResult.value as List<PopularService>).isNotEmpty()) {

                    Column(modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(Color.White)
                        .padding(top = spaceMedium), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start)
                    {
                        Text(stringResource(R.string.popular_services), style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = spaceMedium).padding(bottom = spaceTiny))

                        Text(stringResource(R.string.popular_services_helper), style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal), modifier = Modifier.padding(horizontal = spaceMedium))

                        LazyRow(
                            Modifier
                                .fillMaxSize()
                                .padding(spaceMedium), contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp), horizontalArrangement = Arrangement.spacedBy(spaceMedium))
                        {
                            // This reads the same state value checked above in the same
                            // composition, so it is non-null whenever this block runs.
                            val services = popularServiceResult.value!! as List<PopularService>

                            // Keying by service_id as a string keeps each card's identity stable
                            // when the list changes order. Each card's click stores the chosen
                            // service in RequestActivity's static fields, then starts
                            // RequestActivity from the composition's context.
                            items(services, key = { it.service_id.toString() })
                            { service ->

                                StaticServiceCard(servicesItem = service, onClick = {

                                    RequestActivity.serviceName = service.service_name
                                    RequestActivity.serviceUname = service.service_uname
                                    RequestActivity.serviceId = service.service_id

                                    val intent = Intent(context, RequestActivity::class.java)
                                    context.startActivity(intent)
                                })
                            }
                        }

                    }
                }

                // These two blocks render whether or not any popular services were loaded.
                PriceInfo()

                HowWeKnowPrices()

                // A Spacer with only bottom padding adds empty space of spaceVeryHuge plus
                // spaceLarge after the last block, so that block can scroll clear of the bottom
                // edge.
                Spacer(Modifier.padding(bottom = spaceVeryHuge + spaceLarge))
            }
        }
    }
}

/**
 * Static white card explaining where the price figures come from. It takes no state or parameters.
 */
@Composable
fun HowWeKnowPrices() {

    // Padding is applied before background, so the white fill stops short of the bottom
    // spaceMedium. That gap shows whatever lies behind this column.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = spaceMedium)
        .background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(spaceMedium), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Text("How do we know these prices?", style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))

            Text(
                "Millions of people ask Servora for help with their projects every year. We track the estimates they get from local professionals, then we share those prices with you.",
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light),
                modifier = Modifier.padding(top = spaceTiny)
            )
        }
    }
}

@Composable
fun PriceInfo() {
    // Vertical padding sits outside the white background, which leaves a spaceMedium gap above and
    // below this card. The gap separates it from the service row and from the block that follows.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = spaceMedium)
        .background(Color.White),
        Arrangement.Top,
        Alignment.Start)
    {
        // The inner column supplies the padding between the white edge and the text.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(spaceMedium), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            Text("Want the price of pretty much any service?", style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))

            Text("We probably know it. We track lakhs of cost estimates for thousands of projects.", style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light), modifier = Modifier.padding(top = spaceSmall))

            // Each bullet line carries a small bottom padding, except the last, so the list
            // spacing ends flush with the inner padding.
            Text("• 3000+ projects a day", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = spaceSmall, bottom = spaceVeryTiny))

            Text("• Millions of quotes sent every year", style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(bottom = spaceVeryTiny))

            Text("• 4,000+ service pros quoting", style = MaterialTheme.typography.bodySmall)
        }
    }
}
