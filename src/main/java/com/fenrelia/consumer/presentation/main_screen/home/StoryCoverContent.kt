/*
 * Card content that shows a story's cover, loaded by Coil from a host-prefixed path.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.fenrelia.consumer.data.remote.model.Story

/**
 * The cover path also serves as the content description, and FillBounds stretches the image to the
 * card, ignoring its aspect ratio.
 */
internal fun StoryCoverContent(story: Story): @Composable ColumnScope.() -> Unit = {
    AsyncImage(
        "https://media.example${story.coverImageUrl}",
        story.coverImageUrl.toString(),
        Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
}
