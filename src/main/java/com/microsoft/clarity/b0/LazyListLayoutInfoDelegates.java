/*
 * Supplies fixed layout values for any LazyListLayoutInfo and never reads the argument: zero
 * padding before and after content, zero spacing between items, vertical orientation, no reversed
 * layout and a zero viewport size.
 */
package com.microsoft.clarity.b0;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.ui.unit.IntSize;

public abstract class LazyListLayoutInfoDelegates {
    public static int getBeforeContentPadding(LazyListLayoutInfo info) {
        return 0;
    }

    public static int getAfterContentPadding(LazyListLayoutInfo info) {
        return 0;
    }

    public static int getMainAxisItemSpacing(LazyListLayoutInfo info) {
        return 0;
    }

    public static Orientation getOrientation(LazyListLayoutInfo info) {
        return Orientation.Vertical;
    }

    public static boolean getReverseLayout(LazyListLayoutInfo info) {
        return false;
    }

    public static long getViewportSize(LazyListLayoutInfo info) {
        // IntSize packs width and height into one long, so 0L stands for a zero-by-zero viewport.
        return 0L; // IntSize.Zero: IntSize is an inline class over a packed long
    }

    /**
     * Each Default variant only forwards to its matching getter, so changing a getter changes its
     * Default twin too.
     */
    public static int getBeforeContentPaddingDefault(LazyListLayoutInfo info) {
        return getBeforeContentPadding(info);
    }

    public static int getAfterContentPaddingDefault(LazyListLayoutInfo info) {
        return getAfterContentPadding(info);
    }

    public static int getMainAxisItemSpacingDefault(LazyListLayoutInfo info) {
        return getMainAxisItemSpacing(info);
    }

    public static Orientation getOrientationDefault(LazyListLayoutInfo info) {
        return getOrientation(info);
    }

    public static boolean getReverseLayoutDefault(LazyListLayoutInfo info) {
        return getReverseLayout(info);
    }

    public static long getViewportSizeDefault(LazyListLayoutInfo info) {
        return getViewportSize(info);
    }
}
