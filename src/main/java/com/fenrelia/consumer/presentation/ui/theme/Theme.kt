/*
 * Sets the app-wide Material 3 theme. Screen content must sit inside FenreLiaTheme for
 * MaterialTheme.colorScheme and MaterialTheme.typography to resolve to these values. Only a light
 * scheme is built, and nothing here reacts to dark mode.
 */
package com.fenrelia.consumer.presentation.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Private, so FenreLiaTheme is the only consumer. It maps every role to its constant from
 * Color.kt, and a colour added there has no effect until it is passed here.
 */
private val LightColors = lightColorScheme(
    primary = md_theme_light_primary,
    onPrimary = md_theme_light_onPrimary,
    primaryContainer = md_theme_light_primaryContainer,
    onPrimaryContainer = md_theme_light_onPrimaryContainer,
    secondary = md_theme_light_secondary,
    onSecondary = md_theme_light_onSecondary,
    secondaryContainer = md_theme_light_secondaryContainer,
    onSecondaryContainer = md_theme_light_onSecondaryContainer,
    tertiary = md_theme_light_tertiary,
    onTertiary = md_theme_light_onTertiary,
    tertiaryContainer = md_theme_light_tertiaryContainer,
    onTertiaryContainer = md_theme_light_onTertiaryContainer,
    error = md_theme_light_error,
    errorContainer = md_theme_light_errorContainer,
    onError = md_theme_light_onError,
    onErrorContainer = md_theme_light_onErrorContainer,
    background = md_theme_light_background,
    onBackground = md_theme_light_onBackground,
    surface = md_theme_light_surface,
    onSurface = md_theme_light_onSurface,
    surfaceVariant = md_theme_light_surfaceVariant,
    onSurfaceVariant = md_theme_light_onSurfaceVariant,
    outline = md_theme_light_outline,
    inverseOnSurface = md_theme_light_inverseOnSurface,
    inverseSurface = md_theme_light_inverseSurface,
    inversePrimary = md_theme_light_inversePrimary,
    surfaceTint = md_theme_light_surfaceTint,
    outlineVariant = md_theme_light_outlineVariant,
    scrim = md_theme_light_scrim,
)

/**
 * The app's Material 3 theme: the light colour scheme and the Sofia Pro / Albert Sans typography.
 */
@Composable
fun FenreLiaTheme(content: @Composable () -> Unit) {
    // Typography here is the value declared in Type.kt in this package, since no Material
    // Typography is imported.
    MaterialTheme(
        colorScheme = LightColors,
        typography = Typography,
        content = content
    )
}
