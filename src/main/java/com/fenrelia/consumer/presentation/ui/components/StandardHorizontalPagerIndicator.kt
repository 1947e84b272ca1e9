/*
 * Draws a row of dots for a horizontal pager and reads the pager state, so the highlight follows
 * paging. pageCount is passed separately from the pager, and the row has exactly that many dots.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrelia.consumer.presentation.ui.theme.mediumGrey
import com.fenrelia.consumer.presentation.ui.theme.seed
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny

/**
 * One dot per page; the dot of the pager's current page is drawn in the seed colour.
 */
@Composable
fun StandardHorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spaceTiny),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each dot is an 8 dp circle, spaced by spaceTiny. currentPage is read during composition,
        // so the row recomposes when the page changes; e.g. pageCount 3 on page 1 colours the
        // middle dot.
        repeat(pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = if (pagerState.currentPage == page) seed else mediumGrey,
                        shape = CircleShape
                    )
            )
        }
    }
}
