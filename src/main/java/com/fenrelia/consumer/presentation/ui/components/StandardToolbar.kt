/*
 * A shared top bar built on Material 3's TopAppBar, which needs the experimental opt-in. Both
 * buttons act on the NavController that is passed in, and both are hidden by default. A bare call
 * therefore shows only the title on a white container.
 */
package com.fenrelia.consumer.presentation.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.fenrelia.consumer.presentation.ui.theme.trueWhite

/**
 * The screens' top bar: a title, an optional back arrow that navigates up, and an optional home
 * action that pops back to the start of the graph.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StandardToolbar(
    navController: NavController,
    modifier: Modifier = Modifier,
    title: String = "",
    showBackArrow: Boolean = false,
    showAction: Boolean = false
) {
    TopAppBar(
        modifier = modifier,
        title = {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
        },
        navigationIcon = {
            if (showBackArrow) {
                // Uses navigateUp, not popBackStack, so it follows the navigation library's up
                // behaviour.
                IconButton(onClick = { navController.navigateUp() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            }
        },
        actions = {
            if (showAction) {
                // inclusive false keeps the start destination on the stack, so the user lands on
                // it; if it is not on the stack, nothing is popped.
                IconButton(onClick = {
                    navController.popBackStack(navController.graph.startDestinationId, false)
                }) {
                    Icon(imageVector = Icons.Default.Home, contentDescription = "Home")
                }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = trueWhite)
    )
}
