package com.microsoft.clarity.a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class VerticalArrangementSpacing {
    // Spacing of a vertical arrangement is always zero here.
    public static float getSpacing(Arrangement.Vertical vertical) {
        return 0f; // Dp(0): Dp is an inline class over a float
    }

    /**
     * Forwards to getSpacing and therefore returns zero for every arrangement given.
     */
    public static float getSpacingDefault(Arrangement.Vertical vertical) {
        return getSpacing(vertical);
    }
}
