package com.microsoft.clarity.a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class HorizontalArrangementSpacing {
    // Spacing of a horizontal arrangement is always zero here.
    public static float getSpacing(Arrangement.Horizontal horizontal) {
        return Dp.constructor_impl(0);
    }

    /**
     * The default just forwards, so it also yields zero regardless of the arrangement passed.
     */
    public static float getSpacingDefault(Arrangement.Horizontal horizontal) {
        return getSpacing(horizontal);
    }
}
