/*
 * Holds the app's colour constants. These are the full light Material 3 role set that Theme.kt
 * passes to lightColorScheme, the seed colour, and extra colours that components use directly. All
 * values are ARGB with full alpha.
 */
package com.fenrelia.consumer.presentation.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// The light Material 3 scheme, generated from the seed colour.
val md_theme_light_primary = Color(0xFF0B57D0)
val md_theme_light_onPrimary = Color(0xFFFFFFFF)
val md_theme_light_primaryContainer = Color(0xFFD8E2FF)
val md_theme_light_onPrimaryContainer = Color(0xFF001A41)
val md_theme_light_secondary = Color(0xFF565E71)
val md_theme_light_onSecondary = Color(0xFFFFFFFF)
val md_theme_light_secondaryContainer = Color(0xFFDAE2F9)
val md_theme_light_onSecondaryContainer = Color(0xFF131C2B)
val md_theme_light_tertiary = Color(0xFF705574)
val md_theme_light_onTertiary = Color(0xFFFFFFFF)
val md_theme_light_tertiaryContainer = Color(0xFFFAD8FD)
val md_theme_light_onTertiaryContainer = Color(0xFF28132E)
val md_theme_light_error = Color(0xFFBA1A1A)
val md_theme_light_errorContainer = Color(0xFFFFDAD6)
val md_theme_light_onError = Color(0xFFFFFFFF)
val md_theme_light_onErrorContainer = Color(0xFF410002)
val md_theme_light_background = Color(0xFFF3F5FA)
val md_theme_light_onBackground = Color(0xFF1A1B1F)
val md_theme_light_surface = Color(0xFFFEFBFF)
val md_theme_light_onSurface = Color(0xFF1A1B1F)
val md_theme_light_surfaceVariant = Color(0xFFE1E2EC)
val md_theme_light_onSurfaceVariant = Color(0xFF44474F)
val md_theme_light_outline = Color(0xFF74777F)
val md_theme_light_inverseOnSurface = Color(0xFFF2F0F4)
val md_theme_light_inverseSurface = Color(0xFF2F3033)
val md_theme_light_inversePrimary = Color(0xFFADC6FF)
val md_theme_light_surfaceTint = Color(0xFF0B57D0)
val md_theme_light_outlineVariant = Color(0xFFC4C6D0)
val md_theme_light_scrim = Color(0xFF000000)

/**
 * Used directly for the active pager dot, not through the colour scheme.
 */
val seed = Color(0xFF1E63E9)

val trueWhite = Color(0xFFFFFFFF)
val lightBlue = Color(0xFFE3EDFF)
val badgeGreen = Color(0xFF2E9E5B)
val golden = Color(0xFFF2B705)
/**
 * Golden and MediumGrey alias the same values. Their getters would otherwise both be named
 * getGolden and getMediumGrey on the JVM, so JvmName renames them.
 */
@get:JvmName("getGoldenAlias")
val Golden = golden
val darkGrey = Color(0xFF3C3C43)
val mediumGrey = Color(0xFF9E9E9E)
@get:JvmName("getMediumGreyAlias")
val MediumGrey = mediumGrey
val ThinGrey = Color(0xFFE6E6E6)

// Fades from transparent white at the top to a 10% grey at the bottom.
val TransparentWhiteToGrey10 = Brush.verticalGradient(
    colors = listOf(Color.White.copy(alpha = 0f), Color.Gray.copy(alpha = 0.1f))
)
