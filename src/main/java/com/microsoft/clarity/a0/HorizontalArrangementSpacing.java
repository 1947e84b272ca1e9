package com.microsoft.clarity.a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class HorizontalArrangementSpacing {
    // Spacing of a horizontal arrangement is always zero here.
    public static float getSpacing(Arrangement.Horizontal horizontal) {
        return 0f; // Dp(0): Dp is an inline class over a float
    }

    /**
     * The default just forwards, so it also yields zero regardless of the arrangement passed.
     */
    public static float getSpacingDefault(Arrangement.Horizontal horizontal) {
        return getSpacing(horizontal);
    }
}
