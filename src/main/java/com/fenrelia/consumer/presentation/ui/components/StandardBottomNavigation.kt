/*
 * Draws a bottom bar: a Box fills the parent and pins a white elevated card to its bottom edge,
 * and the caller's content lambda is laid out as a vertically centered row inside that card.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import com.fenrelia.consumer.presentation.ui.theme.mediumGrey
import com.fenrelia.consumer.presentation.ui.theme.trueWhite

@Composable
fun StandardBottomNavigation(
    onFirstClick: (() -> Unit)? = {},
    onSecondClick: (() -> Unit)? = {},
    content: @Composable (RowScope.() -> Unit),
) {

    // Filling the parent lets BottomCenter alignment put the bar at the bottom of the available
    // area.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Shadow comes first, so it is drawn around the full-width, 96dp-tall bounds set after it.
        ElevatedCard(
            modifier = Modifier
                .shadow(
                    elevation = 25.dp,
                    spotColor = mediumGrey,
                    ambientColor = MaterialTheme.colorScheme.primary
                )
                .fillMaxWidth()
                .height(96.dp)
                .align(Alignment.BottomCenter),
            colors = CardDefaults.elevatedCardColors(
                containerColor = trueWhite
            )
        ) {
            // SpaceAround gives each child equal space on both sides: three 40dp items in a 360dp
            // bar leave 240dp, so 40dp at each edge and 80dp between items.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}
