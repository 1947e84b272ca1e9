/*
 * Renders SettingScreen inside the app theme with its own view model and checks that the language
 * sheet writes the per-app locale through LocaleManager. Each test starts in English with the
 * sheet already opened by the @Before step, then either picks a language or closes the sheet.
 */
package com.fenrelia.consumer.presentation.other_feature.setting

import android.app.Application
import android.app.LocaleManager
import android.os.LocaleList
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.fenrelia.consumer.presentation.ui.theme.FenreLiaTheme
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingScreenTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * The platform LocaleManager holds the app's locale list; the tests write it to set up the
     * screen and read it to check what the screen changed.
     */
    private val localeManager = ApplicationProvider.getApplicationContext<Application>()
        .getSystemService(LocaleManager::class.java)!!

    @Before
    fun startInEnglish() {
        // Set before the content is composed, so the current-language row starts as English
        // whatever an earlier test chose.
        localeManager.applicationLocales = LocaleList.forLanguageTags("en-US")
        rule.setContent {
            FenreLiaTheme { SettingScreen(rememberNavController(), SettingViewModel()) }
        }
        rule.onNodeWithText("English").assertIsDisplayed()
        rule.onNodeWithText("Language").performClick()
    }

    @Test
    fun choosingALanguageInTheSheetSetsTheAppLocale() {
        rule.onNodeWithText("Tiếng Việt").performClick()

        // Picking an option stores only its language tag and closes the sheet: the English option
        // disappears and the settings row now shows the chosen language's own name.
        assertEquals("vi", localeManager.applicationLocales.toLanguageTags())
        rule.onNodeWithText("English (United States)").assertDoesNotExist()
        rule.onNodeWithText("Tiếng Việt").assertIsDisplayed()

        // Reopening the sheet and choosing English restores en-US, so the choice works in both
        // directions.
        rule.onNodeWithText("Language").performClick()
        rule.onNodeWithText("English (United States)").performClick()

        assertEquals("en-US", localeManager.applicationLocales.toLanguageTags())
        rule.onNodeWithText("English").assertIsDisplayed()
        rule.onNodeWithText("Tiếng Việt").assertDoesNotExist()
    }

    @Test
    fun closingTheSheetWithoutAChoiceKeepsTheLocale() {
        // The close button dismisses the sheet without a choice and leaves the locale as it was.
        rule.onNodeWithContentDescription("Close sheet").performClick()

        rule.onNodeWithText("Tiếng Việt").assertDoesNotExist()
        assertEquals("en-US", localeManager.applicationLocales.toLanguageTags())
        rule.onNodeWithText("English").assertIsDisplayed()
    }
}
