package com.fenrelia.consumer.util

import android.content.res.Resources
import androidx.compose.ui.unit.Dp

/**
 * Pixels for this Dp at the system display density, for use outside a Density scope.
 */
fun Dp.toPx(): Float = value * Resources.getSystem().displayMetrics.density
