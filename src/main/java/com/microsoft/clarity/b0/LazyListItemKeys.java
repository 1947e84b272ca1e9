/*
 * getKey ignores its argument and always returns null for every item.
 */
package com.microsoft.clarity.b0;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public abstract class LazyListItemKeys {
    public static Object getKey(LazyListItemInfo info) {
        return null;
    }
}
