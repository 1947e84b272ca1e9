/*
 * Defines two font families from bundled font resources and a Typography that maps each Material 3
 * text style to one of them. Every style in the app's MaterialTheme.typography comes from here.
 * Components such as StatusLabel copy these styles and change only the weight.
 */
package com.fenrelia.consumer.presentation.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.fenrelia.consumer.R

/**
 * Each family has regular, medium and bold files. A weight that is not listed, such as the Light
 * asked for by StatusLabel, falls back to the nearest listed weight.
 */
val AlbertSans = FontFamily(
    Font(R.font.albert_sans_regular, FontWeight.Normal),
    Font(R.font.albert_sans_medium, FontWeight.Medium),
    Font(R.font.albert_sans_bold, FontWeight.Bold)
)

/**
 * Headlines are Bold and step down by 4 sp, from 30 to 26 to 22. titleLarge is Bold at 20 sp, and
 * the smaller titles are Medium.
 */
val SofiaPro = FontFamily(
    Font(R.font.sofia_pro_regular, FontWeight.Normal),
    Font(R.font.sofia_pro_medium, FontWeight.Medium),
    Font(R.font.sofia_pro_bold, FontWeight.Bold)
)

// Headings and titles use Sofia Pro, body and label text Albert Sans.
val Typography = Typography(
    headlineLarge = TextStyle(fontFamily = SofiaPro, fontWeight = FontWeight.Bold, fontSize = 30.sp, lineHeight = 38.sp),
    headlineMedium = TextStyle(fontFamily = SofiaPro, fontWeight = FontWeight.Bold, fontSize = 26.sp, lineHeight = 34.sp),
    headlineSmall = TextStyle(fontFamily = SofiaPro, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 30.sp),
    titleLarge = TextStyle(fontFamily = SofiaPro, fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 28.sp),
    titleMedium = TextStyle(fontFamily = SofiaPro, fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 24.sp),
    titleSmall = TextStyle(fontFamily = SofiaPro, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp),
    bodyLarge = TextStyle(fontFamily = AlbertSans, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 24.sp),
    bodyMedium = TextStyle(fontFamily = AlbertSans, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp),
    bodySmall = TextStyle(fontFamily = AlbertSans, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 16.sp),
    labelLarge = TextStyle(fontFamily = AlbertSans, fontWeight = FontWeight.Medium, fontSize = 14.sp, lineHeight = 20.sp),
    labelMedium = TextStyle(fontFamily = AlbertSans, fontWeight = FontWeight.Medium, fontSize = 12.sp, lineHeight = 16.sp),
    labelSmall = TextStyle(fontFamily = AlbertSans, fontWeight = FontWeight.Medium, fontSize = 11.sp, lineHeight = 16.sp)
)
