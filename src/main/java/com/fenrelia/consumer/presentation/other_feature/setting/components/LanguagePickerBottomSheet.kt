/*
 * Lets the user pick the app's language from the locales the app declares. While visible, the
 * sheet reads the tag list from the XML resource, compares each tag with the app's current locales
 * to mark one radio button, and on a tap writes that tag as the app locale and reports dismissal.
 * Reading and writing go to the platform LocaleManager on Android 13 and later and to
 * AppCompatDelegate on earlier versions, so both branches of getAppLocales and setAppLocale must
 * stay in step.
 */
package com.fenrelia.consumer.presentation.other_feature.setting.components

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.LocaleListCompat
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceSmall
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

/**
 * Bottom sheet listing the languages of res/xml/locales_config.xml. Choosing one makes it the
 * app's locale and closes the sheet; closing it otherwise leaves the locale as it was.
 */
@Composable
fun LanguagePickerBottomSheet(
    isVisible: Boolean,
    onDismiss: (Boolean) -> Unit
) {
    // Returning early removes the sheet from composition. The remembered tag list is dropped with
    // it and parsed again the next time the sheet shows.
    if (!isVisible) return

    val context = LocalContext.current
    // remember has no keys, so the XML is parsed once per entry into composition, not on every
    // recomposition.
    val languageTags = remember { readLocaleTags(context) }
    // toLanguageTags joins all app locales with commas, so a row is marked only when exactly one
    // locale is set and its tag matches the file text. For example, "en-US" marks a row, while
    // "en-US,fr" or an empty list marks none.
    val currentTag = getAppLocales(context).toLanguageTags()

    // Dismissing by swipe or by tapping outside reports false, just as a selection does.
    ModalBottomSheet(onDismissRequest = { onDismiss(false) }) {
        Column(modifier = Modifier.padding(bottom = spaceLarge)) {
            Text(
                text = stringResource(id = R.string.language),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(horizontal = spaceLarge, vertical = spaceSmall)
            )
            languageTags.forEach { tag ->
                val locale = Locale.forLanguageTag(tag)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The locale is written before onDismiss so the change is applied even
                            // though the sheet then leaves composition.
                            setAppLocale(context, tag)
                            onDismiss(false)
                        }
                        .padding(horizontal = spaceLarge, vertical = spaceSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // With onClick = null the radio button takes no input of its own, so the Row's
                    // clickable makes the whole line one tap target.
                    RadioButton(selected = currentTag == tag, onClick = null)
                    Text(
                        text = locale.getDisplayName(locale),
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.padding(start = spaceSmall)
                    )
                }
            }
        }
    }
}

// The language tags the manifest's localeConfig names, in file order.
private fun readLocaleTags(context: Context): List<String> {
    val tags = mutableListOf<String>()
    val parser = context.resources.getXml(R.xml.locales_config)
    // next() walks every parser event until the end of the document. Only start tags named locale
    // that carry the Android namespace's name attribute add a tag; others are skipped.
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType == XmlPullParser.START_TAG && parser.name == "locale") {
            parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
                ?.let { tags.add(it) }
        }
    }
    // The parser is closed once the whole document has been read.
    parser.close()
    return tags
}

/**
 * On Android 13 and up, per-app locales live in the platform LocaleManager, and wrap adapts its
 * LocaleList to LocaleListCompat so callers see one type. The !! turns a null system service into
 * an exception.
 */
private fun getAppLocales(context: Context): LocaleListCompat =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        LocaleListCompat.wrap(context.getSystemService(LocaleManager::class.java)!!.applicationLocales)
    } else {
        AppCompatDelegate.getApplicationLocales()
    }

private fun setAppLocale(context: Context, tag: String) {
    // A single tag becomes a one-element list, matching the single-tag comparison made in
    // LanguagePickerBottomSheet.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.getSystemService(LocaleManager::class.java)!!.applicationLocales =
            LocaleList.forLanguageTags(tag)
    } else {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
    }
}
