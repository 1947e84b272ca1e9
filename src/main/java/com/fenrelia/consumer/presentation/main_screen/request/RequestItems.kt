/*
 * Compose pieces for request and service lists. RequestItem renders one MiniUserRequest as a
 * full-width white row, and a tap on it goes through OpenRequestDetails. BaseServiceTile renders a
 * bordered PopularService chip and reports the tapped service to its caller, which can hand it to
 * getRequestNow to launch a request through OpenRequestAction. DummyLoader is an empty Box sized
 * by its arguments, drawn only by the modifier it is given.
 */
package com.fenrelia.consumer.presentation.main_screen.request

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import coil.compose.AsyncImage

import com.fenrelia.consumer.data.remote.model.MiniUserRequest
import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_background
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.util.helpers.DateHelper

/**
 * One of my requests: the service image and name, when it was requested and its status. A tap
 * opens the request's details.
 */
@Composable
fun RequestItem(miniRequest: MiniUserRequest, navController: NavController) {
    // OpenRequestDetails is passed as the click handler itself, so it acts as a no-argument
    // function. Square corners and the divider drawn at the bottom make stacked items read as one
    // continuous list.
    Card(
        onClick = OpenRequestDetails(navController, miniRequest),
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(0.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = spaceLarge, vertical = spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column { RequestCardImage(miniRequest) }
            Spacer(Modifier.width(spaceMedium))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // A null serviceName renders as an empty bold line rather than being dropped.
                Text(
                    text = miniRequest.serviceName ?: "",
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
                // The prefix is fixed English text, and createdOn is handed to
                // DateHelper.dayWithMonthFormat exactly as stored.
                Text(
                    text = "Requested on ${DateHelper.dayWithMonthFormat(miniRequest.createdOn)}",
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light)
                )
                // When requestStatus is null, the status line is omitted entirely, so such rows
                // are one line shorter than the others.
                miniRequest.requestStatus?.let {
                    Text(text = it, style = MaterialTheme.typography.bodySmall.copy(color = seed))
                }
            }
        }
        // The divider sits inside the Card after the Row, so it spans the card's full width under
        // the content.
        HorizontalDivider(color = md_theme_light_background)
    }
}

/**
 * A small tile for a popular service: its image and name. A tap hands the service to onClick.
 */
@Composable
fun BaseServiceTile(item: PopularService, onClick: (PopularService?) -> Unit) {
    // The callback parameter is nullable, but this tile always passes its own non-null item.
    Card(
        onClick = { onClick(item) },
        modifier = Modifier.padding(end = spaceSmall),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = spaceSmall, vertical = spaceTiny),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The model is a fixed host prefix followed by service_image_url, so that field must
            // hold a path relative to that host. The image is decorative because the name is shown
            // right beside it.
            AsyncImage(
                model = "https://images.example" + item.service_image_url,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(spaceTiny))
            // maxLines = 1 keeps every tile a single line high, so tiles in a row stay the same
            // height.
            Text(
                text = item.service_name ?: "",
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Starts a request for the service, as its card on the home screen does; a null service starts
 * nothing.
 */
fun getRequestNow(context: Context, service: PopularService?) {
    // let skips the call entirely for a null service. Otherwise a fresh OpenRequestAction is built
    // and invoked at once, so every call launches anew.
    service?.let { OpenRequestAction(it, context).invoke() }
}

/**
 * A blank block of the given size standing in for content that is still loading; its look comes
 * from additionalModifier.
 */
@Composable
fun DummyLoader(loaderHeight: Dp, loaderWidth: Dp, additionalModifier: Modifier) {
    // additionalModifier comes first, so it is the outermost layer. A background it carries is
    // drawn at the size set by the inner height and width; for example, 20.dp and 100.dp give a 20
    // by 100 dp block.
    Box(
        modifier = additionalModifier
            .height(loaderHeight)
            .width(loaderWidth)
    )
}
