package com.fenrelia.consumer.presentation.main_screen.home

import com.fenrelia.consumer.data.remote.model.Story

// Stories share a single (null) content type; the element is still looked up by index.
class StoryContentType(private val list: List<Story>) : (Int) -> Any? {

    /**
     * Returning null for every index puts all stories in one reuse pool.
     */
    override fun invoke(index: Int): Any? {
        val story = list[index]
        return null
    }
}
