/*
 * Each call creates a new ShortcutInfo.Builder for the given context and shortcut id.
 */
package com.microsoft.clarity.z1;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class i {
    public static ShortcutInfo.Builder a(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
