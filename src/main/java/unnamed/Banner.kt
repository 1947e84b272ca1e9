/*
 * Shows an auto-advancing carousel of three remote banner images in a horizontal pager, with a
 * page indicator drawn over it. One pager state is shared by the pager, the indicator and a
 * looping effect that scrolls it every three seconds, so the indicator tracks both automatic
 * scrolls and manual swipes.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fenrelia.consumer.presentation.ui.components.StandardHorizontalPagerIndicator
import com.fenrelia.consumer.presentation.ui.theme.spaceHuge
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import kotlinx.coroutines.delay

@Composable
fun Banner() {
    // Paths are relative and are joined to a fixed host when each page loads; the list size also
    // sets the page count.
    val images = listOf(
        "/images/popular-projects/ac-repair-services.jpg",
        "/images/popular-projects/pest-control.jpg",
        "/images/popular-projects/house-cleaning.jpg"
    )

    var selectedIndex by remember { mutableStateOf(0) }
    val pagerState = rememberPagerState(pageCount = { images.size })

    // Advance to the next banner every 3 seconds, wrapping around at the end
    LaunchedEffect(Unit) {
        // The first page stays on screen for a full interval before any scroll begins.
        delay(3000)
        while (true) {
            // The current page is read on each pass, so after a manual swipe the loop continues
            // from that page; on the last page, (2 + 1) % 3 = 0 returns to the first.
            val nextPage = (pagerState.currentPage + 1) % images.size
            // This suspends until the animation ends, so the following delay counts from arrival
            // on the new page.
            pagerState.animateScrollToPage(nextPage)
            delay(3000)
        }
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
        HorizontalPager(
            state = pagerState,
        ) { page ->
            Card(
                modifier = Modifier
                    .height(172.dp)
                    .fillMaxWidth()
                    .padding(end = spaceTiny),
                shape = MaterialTheme.shapes.large,
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                // FillBounds stretches the image to the card's full size without keeping its
                // aspect ratio.
                AsyncImage(
                    model = "https://banner-images.example" + images[page],
                    contentDescription = "Banner",
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
            }
        }

        // The Box centers this indicator over the cards, and the top padding moves it down from
        // the center.
        StandardHorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = images.size,
            modifier = Modifier.padding(top = spaceHuge * 4)
        )
    }
}
