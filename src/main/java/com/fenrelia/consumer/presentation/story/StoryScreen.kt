/*
 * A full-screen story viewer on black that steps through a list of stories and, inside each story,
 * through its images. Two saveable counters drive it: the story index and the image page. The
 * title, caption, image model, counter text and the enabled state of both buttons are all derived
 * from these counters on each recomposition. next and previous change only the counters, and they
 * reset the page to 0 when they cross into another story.
 */
package com.fenrelia.consumer.presentation.story

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.fenrelia.consumer.data.remote.model.Story
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium

/**
 * Shows the story at index: its title and its images in turn, each with its title and description
 * (the cover where a story has no images). Tapping the image, or "Next", moves to the next image,
 * then to the next story; "Previous" moves back. The first and last stories stop there.
 */
@Composable
fun StoryScreen(stories: List<Story>, index: Int) {
    // The start index is clamped, e.g. 7 with three stories gives 2 and -1 gives 0.
    // rememberSaveable keeps the position across configuration changes.
    val current = rememberSaveable { mutableIntStateOf(index.coerceIn(0, stories.lastIndex)) }
    // Neither counter has keys, so a later change to index does not move the viewer.
    val page = rememberSaveable { mutableIntStateOf(0) }
    val story = stories[current.intValue]
    val images = story.images.orEmpty()
    // getOrNull gives null for a story with no images, which hides the caption and shows the cover
    // instead.
    val image = images.getOrNull(page.intValue)
    // True while another image in this story or another story remains. In the last story, on page
    // index 1 of three images it is true; on index 2 it is false.
    val hasNext = page.intValue < images.lastIndex || current.intValue < stories.lastIndex
    // Advances the page first, then moves to the next story at page 0; at the very end it does
    // nothing, matching hasNext.
    val next = {
        if (page.intValue < images.lastIndex) page.intValue++
        else if (current.intValue < stories.lastIndex) { current.intValue++; page.intValue = 0 }
    }
    // Stepping back into the previous story lands on its first image, not its last, because the
    // page is set to 0.
    val previous = {
        if (page.intValue > 0) page.intValue--
        else if (current.intValue > 0) { current.intValue--; page.intValue = 0 }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = story.title.orEmpty(),
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(spaceMedium)
        )
        // The image caption appears only when the story has an image at this page.
        image?.let {
            Text(text = it.title.orEmpty(), color = Color.White, style = MaterialTheme.typography.titleMedium)
            Text(text = it.description.orEmpty(), color = Color.White, modifier = Modifier.padding(spaceMedium))
        }
        // The image (or cover) path is appended to the same host the home screen's story cards use.
        AsyncImage(
            model = "https://media.example${image?.imageUrl ?: story.coverImageUrl}",
            contentDescription = image?.title ?: story.title,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clickable { next() }
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Enabled while anything lies before the current position, mirroring hasNext.
            TextButton(
                onClick = { previous() },
                enabled = page.intValue > 0 || current.intValue > 0
            ) {
                Text("Previous")
            }
            // Counts stories, not images, one-based, e.g. index 0 of four stories shows "1 / 4".
            Text(
                text = "${current.intValue + 1} / ${stories.size}",
                color = Color.White
            )
            TextButton(
                onClick = { next() },
                enabled = hasNext
            ) {
                Text("Next")
            }
        }
    }
}
