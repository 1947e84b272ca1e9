/*
 * Shows a story viewer for this destination, starting at the position given by the integer index
 * argument.
 */
package com.fenrelia.consumer.presentation.util

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.fenrelia.consumer.presentation.story.StoryScreen

class StoryRoute(private val controller: NavHostController) {
    @Composable
    fun Content(it: NavBackStackEntry, scope: AnimatedContentScope) {
        // Stories are handed over by the previous screen through its saved state
        val list = controller.previousBackStackEntry?.savedStateHandle?.get<List<Nothing>>("stories")
        // Without a previous entry, a stories value or any items, nothing renders and the index
        // argument is never read.
        if(!list.isNullOrEmpty()){
            StoryScreen(list, it.arguments!!.getInt("index"))
        }

    }

}
