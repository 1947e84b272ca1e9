/*
 * Checks that shared UI pieces compose inside FenreLiaTheme and that resource ids resolve under
 * Robolectric with a plain Application. One test renders a toolbar, an outlined button and the
 * loading screen together, then finds each by its string or by its progress semantics. The other
 * looks ids up in the resource table.
 */
package com.fenrelia.consumer.presentation.ui

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.LoadingScreen
import com.fenrelia.consumer.presentation.ui.components.OutlinedButton
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun screenPiecesRenderInTheThemeWithTheirStrings() {
        rule.setContent {
            FenreLiaTheme {
                Column {
                    StandardToolbar(rememberNavController(), title = stringResource(R.string.settings))
                    // The home screen's button, as HomeScreenItemContent shows it.
                    OutlinedButton(title = stringResource(R.string.see_all_services))
                    LoadingScreen()
                }
            }
        }
        // The toolbar title and the button label come from stringResource, so finding them checks
        // that both ids resolve to their English strings.
        rule.onNodeWithText("Settings").assertIsDisplayed()
        rule.onNodeWithText("See all services").assertIsDisplayed()
        // LoadingScreen is found by its progress semantics, since an indeterminate progress bar
        // carries no range.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertIsDisplayed()
    }

    @Test
    fun pinnedIdsResolveToTheirResources() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        // The app name must resolve through its generated R id.
        assertEquals("FenreLia", res.getString(R.string.app_name))
        // ic_tool_logo was added to R.java by hand: the table must hold it under that id.
        assertEquals("ic_tool_logo", res.getResourceEntryName(R.drawable.ic_tool_logo))
    }
}
