/*
 * Forwards four SetMultimap calls, returning each Set result widened to raw Collection. Entries
 * and get give views of the multimap; removeAll and replaceValues change it and return the values
 * previously stored for the key.
 */
package com.microsoft.clarity.a5;

import com.google.common.collect.SetMultimap;

import java.util.Collection;

public abstract class SetMultimapDelegates {
    public static Collection entries(SetMultimap multimap) {
        return multimap.entries();
    }

    public static Collection get(SetMultimap multimap, Object o) {
        return multimap.get(o);
    }

    public static Collection removeAll(SetMultimap multimap, Object o) {
        return multimap.removeAll(o);
    }

    public static Collection replaceValues(SetMultimap multimap, Object o, Iterable iterable) {
        return multimap.replaceValues(o, iterable);
    }
}
