/*
 * Builds the settings page: a toolbar with a back arrow sits above a padded column of four setting
 * cards for notifications, orders, language and app info. The notification on/off flag and the
 * language sheet's visibility are remembered Compose state held inside this composable, so both
 * reset whenever the screen leaves composition. The language card's label comes from the app
 * locales reported by the platform LocaleManager. Tapping that card sets the flag that shows the
 * bottom sheet, and the sheet hands visibility changes back through its onDismiss callback.
 */
package com.fenrelia.consumer.presentation.other_feature.setting

import android.app.LocaleManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.fenrelia.consumer.R
import com.fenrelia.consumer.presentation.other_feature.setting.components.LanguagePickerBottomSheet
import com.fenrelia.consumer.presentation.other_feature.setting.components.SettingCard
import com.fenrelia.consumer.presentation.ui.components.StandardToolbar
import com.fenrelia.consumer.presentation.ui.theme.mediumGrey
import com.fenrelia.consumer.presentation.ui.theme.spaceLarge
import com.fenrelia.consumer.presentation.ui.theme.spaceMedium
import com.fenrelia.consumer.presentation.ui.theme.spaceTiny
import com.fenrelia.consumer.presentation.ui.theme.trueWhite

/**
 * Callers must opt into the experimental Material 3 annotation. The model parameter defaults to an
 * instance obtained through hiltViewModel, so tests or previews can pass their own.
 */
@ExperimentalMaterial3Api
@Composable
fun SettingScreen(
    navController: NavController,
    model: SettingViewModel = hiltViewModel()
) {
    // Notification state
    var notificationEnabled by remember { mutableStateOf(true) }

    // Language state
    val context = LocalContext.current
    // LocaleManager is a platform service available from API 33. The !! turns a null lookup into a
    // NullPointerException during composition.
    val localeManager = context.getSystemService(LocaleManager::class.java)!!
    // This value is recomputed on every recomposition rather than remembered, so a locale change
    // made elsewhere appears the next time this screen recomposes. toLanguageTags joins several
    // locales with commas, so a list such as "en-US,vi-VN" does not equal "en-US" below.
    val languageTag = localeManager.applicationLocales.toLanguageTags()
    // Bottom sheet visibility
    var showLanguageSheet by remember { mutableStateOf(false) }

    // Composed before the Column on every pass and driven only by the flag. Whatever Boolean the
    // sheet passes to onDismiss becomes the new flag, so passing false hides it.
    LanguagePickerBottomSheet(
        isVisible = showLanguageSheet,
        onDismiss = { showLanguageSheet = it }
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StandardToolbar(
            navController = navController,
            showBackArrow = true,
            title = stringResource(id = R.string.settings)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(spaceLarge),
            verticalArrangement = Arrangement.spacedBy(spaceLarge)
        ) {
            // The card's onClick and the Switch both change notificationEnabled, so tapping
            // anywhere on the row flips the same state.
            SettingCard(
                icon = painterResource(id = R.drawable.ic_notification),
                label = stringResource(id = R.string.notifications),
                trailing = {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spaceMedium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Shows the "on" string while the flag is true and the "off" string
                        // otherwise, staying in step with the Switch.
                        Text(
                            text = if (notificationEnabled)
                                stringResource(id = R.string.on)
                            else
                                stringResource(id = R.string.off),
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = mediumGrey,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // The unchecked thumb, border and icon colours are set to the theme
                        // primary, so the off state still uses the primary colour.
                        Switch(
                            checked = notificationEnabled,
                            onCheckedChange = { notificationEnabled = it },
                            colors = SwitchDefaults.colors(
                                uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                                uncheckedBorderColor = MaterialTheme.colorScheme.primary,
                                uncheckedIconColor = MaterialTheme.colorScheme.primary
                            )
                        )
                    }
                },
                onClick = {
                    notificationEnabled = !notificationEnabled
                }
            )

            // No trailing content or onClick is passed here, so this card shows whatever
            // SettingCard provides by default.
            SettingCard(
                icon = painterResource(id = R.drawable.ic_time_square),
                label = stringResource(id = R.string.your_orders),
            )

            SettingCard(
                icon = painterResource(id = R.drawable.ic_language),
                label = stringResource(id = R.string.language),
                trailing = {
                    Row(horizontalArrangement = Arrangement.spacedBy(spaceMedium), verticalAlignment = Alignment.CenterVertically) {
                        // Only an exact "en-US" tag shows the localized current_language string.
                        // Any other value, such as "en-GB", "vi-VN" or a comma-joined list, shows
                        // the fixed Vietnamese name instead.
                        Text(
                            text = if (languageTag == "en-US") stringResource(id = R.string.current_language) else "Tiếng Việt",
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = mediumGrey,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // The button is sized at 32dp with a small end padding so the chevron
                        // lines up with the row's trailing edge. Opening the sheet happens through
                        // the card's onClick below.
                        FilledIconButton(
                            onClick = {},
                            modifier = Modifier
                                .padding(end = spaceTiny)
                                .size(32.dp),
                            colors = IconButtonDefaults.filledIconButtonColors(
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = trueWhite
                            ),
                            shape = MaterialTheme.shapes.medium,
                            content = {
                                Icon(
                                    imageVector = Icons.Default.ChevronRight,
                                    contentDescription = "",
                                    modifier = Modifier.size(32.dp)
                                )
                            }
                        )
                    }
                },
                onClick = {
                    // Show language selection bottom sheet
                    showLanguageSheet = true
                }
            )

            // Like the orders card, this one passes only an icon and label and relies on
            // SettingCard's defaults for everything else.
            SettingCard(
                icon = painterResource(id = R.drawable.ic_info),
                label = stringResource(id = R.string.about_app),
            )
        }
    }
}
