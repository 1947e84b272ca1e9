/*
 * Builds the lazy-row item body for stories: each index becomes a 50 dp circular card with a 2 dp
 * primary-colored border, showing the cover and using a click handler built from the controller,
 * the story state and the index.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.fenrelia.consumer.data.remote.model.Story
import com.fenrelia.consumer.presentation.ui.theme.md_theme_light_primary

/**
 * The card reads its story from the list snapshot, while the click handler receives the State and
 * the index instead of the story itself.
 */
fun StoryItemContent(
    list: List<Story>,
    controller: NavController,
    state: State<List<Story>?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val story = list[index]
    Card (
        onClick = StoryCardOnClick(controller, state, index),
        modifier = Modifier.size(50.dp),
        shape = CircleShape,
        border = BorderStroke(2.dp, md_theme_light_primary),
        content = StoryCoverContent(story)
    )
}
