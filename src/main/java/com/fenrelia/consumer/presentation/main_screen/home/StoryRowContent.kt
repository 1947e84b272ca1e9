/*
 * Fills a lazy row with one circular card per story, unkeyed and sharing one content type.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.fenrelia.consumer.data.remote.model.Story

internal class StoryRowContent(
    private val state: State<List<Story>?>,
    private val controller: NavController
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Throws if the state is null; passing no key means items are identified by position.
        val story = state.value!!
        return scope.items(story.size, null as ((Int) -> Any)?, StoryContentType(story), StoryItemContent(story, controller, state))
    }

}
