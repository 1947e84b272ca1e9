/*
 * Casts any object to WindowInsetsAnimationControlListener; a non-matching object throws
 * ClassCastException, while null passes through unchanged.
 */
package com.microsoft.clarity.a0;

import android.view.WindowInsetsAnimationControlListener;

public abstract class WindowInsetsAnimationCasts {
    public static WindowInsetsAnimationControlListener asControlListener(Object object) {
        return (WindowInsetsAnimationControlListener) object;
    }
}
