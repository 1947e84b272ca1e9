/*
 * Spacing and size constants in dp shared by layouts, from 2 dp to 64 dp, with profile picture
 * sizes at the end.
 */
package com.fenrelia.consumer.presentation.ui.theme

import androidx.compose.ui.unit.dp

val spaceVeryTiny = 2.dp
val spaceTiny = 4.dp
val spaceSmall = 8.dp
val spaceMedium = 16.dp
val spaceLarge = 24.dp
val spaceExtraLarge = 32.dp
val spaceHuge = 40.dp
val spaceVeryHuge = 64.dp
val space48 = 48.dp

// Capitalised names for the same sizes, with their own JVM getter names (the getters would clash).
@get:JvmName("getSpaceSmallAlias")
val SpaceSmall = spaceSmall
@get:JvmName("getSpaceMediumAlias")
val SpaceMedium = spaceMedium
@get:JvmName("getSpace48Alias")
val Space48 = space48

val profilePictureSizeMedium = 96.dp
val profilePictureSizeLarge = 128.dp
