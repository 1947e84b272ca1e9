package com.microsoft.clarity.a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class HorizontalOrVerticalArrangementSpacing {
    // Spacing of a horizontal-or-vertical arrangement is always zero here.
    public static float getSpacing(Arrangement.HorizontalOrVertical vertical) {
        return 0f; // Dp(0): Dp is an inline class over a float
    }

    /**
     * Forwards to getSpacing, so the result is zero for any arrangement, including null.
     */
    public static float getSpacingDefault(Arrangement.HorizontalOrVertical vertical) {
        return getSpacing(vertical);
    }
}
