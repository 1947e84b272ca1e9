/*
 * Adapts a key function of index and story into a lookup by list position.
 */
package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.data.remote.model.Story

class IndexedStoryKey(private val key: (Int, Story) -> Any, private val list: List<Story>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, list[index])
    }
}
