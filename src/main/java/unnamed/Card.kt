/*
 * Shows a service as a clickable tile: an image loaded from a URL above a one-line name. There are
 * two StaticServiceCard overloads, one for each model. The ServicesItem version puts a full-width
 * card inside StandardCard. The PopularService version is a fixed-width card that also shows a
 * price range. Both build the image address by adding the item's image path to a fixed host
 * prefix, and both show a spinner while the image loads. The caller supplies the click action, and
 * neither card keeps state of its own.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage

import com.fenrelia.consumer.data.remote.model.PopularService
import com.fenrelia.consumer.domain.models.ServicesItem
import com.fenrelia.consumer.presentation.ui.components.StandardCard
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.trueWhite

/**
 * Fills the space its parent gives it through StandardCard, and a tap anywhere on the inner card
 * calls onClick.
 */
@ExperimentalMaterial3Api
@Composable
fun StaticServiceCard(
    servicesItem: ServicesItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    StandardCard(modifier = modifier.fillMaxSize()) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            colors = CardDefaults.cardColors(containerColor = trueWhite),
            border = BorderStroke(1.dp, Color.LightGray)
        ) {
            // No separator is added between the prefix and service_image_url, so the path needs
            // its own leading slash. FillBounds stretches the image to the box without keeping its
            // aspect ratio.
            SubcomposeAsyncImage(
                model = "https://images.example" + servicesItem.service_image_url,
                modifier = Modifier
                    .fillMaxSize()
                    .height(120.dp),
                loading = { CircularProgressIndicator() },
                contentScale = ContentScale.FillBounds,
                contentDescription = servicesItem.service_name,
            )
            // service_name is asserted non-null, so a null name throws while the card composes.
            // maxLines = 1 cuts longer names to a single line.
            Text(
                modifier = Modifier.padding(10.dp),
                text = servicesItem.service_name!!,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
            )
        }
    }
}

/**
 * Fixed at 200 dp wide with height following its content. The corners are clipped to the theme's
 * medium shape so the image does not spill past them.
 */
@ExperimentalMaterial3Api
@Composable
fun StaticServiceCard(
    servicesItem: PopularService,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .width(200.dp)
            .wrapContentHeight()
            .clip(MaterialTheme.shapes.medium),
        onClick = onClick,
        colors = CardDefaults.cardColors(containerColor = trueWhite),
        border = BorderStroke(1.dp, Color.LightGray)
    ) {
        // Crop keeps the image's aspect ratio and trims whatever overflows the full-width 120 dp
        // strip.
        SubcomposeAsyncImage(
            model = "https://images.example" + servicesItem.service_image_url,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            loading = { CircularProgressIndicator() },
            contentScale = ContentScale.Crop,
            contentDescription = servicesItem.service_name,
        )
        // The two padding calls stack: 10 dp on each side, then 10 dp on top and only spaceTiny
        // below, which keeps the price line close under the name.
        Text(
            text = servicesItem.service_name!!,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(
                    top = 10.dp,
                    bottom = spaceTiny
                ),
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal)
        )

        // The label and the range are built as styled spans of one annotated string, so they
        // render together on a single line.
        Text(
            text = buildAnnotatedString {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Light)) {
                    append("Avg price:")
                }
                // Both cost limits are asserted non-null. For example, limits 200 and 500 render
                // as " ₹200 -  ₹500" in the seed colour after the label.
                withStyle(style = SpanStyle(fontWeight = FontWeight.Light, color = seed)) {
                    append(
                        " ₹${servicesItem.service_cost_lower_limit!!} -  ₹${servicesItem.service_cost_higher_limit!!}"
                    )
                }
            },
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(bottom = 10.dp),
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal)
        )
    }
}
