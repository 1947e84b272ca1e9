package com.fenrelia.consumer.presentation.main_screen.home

import androidx.navigation.PopUpToBuilder

/**
 * The same non-inclusive pop as PopUpToNotInclusive: Home stays on the stack.
 */
internal val KeepHomeForCleaningSearch: (PopUpToBuilder) -> Unit = PopUpToNotInclusive
