/*
 * Forwards three calls to a ListMultimap, returning its List results widened to raw Collection;
 * removeAll and replaceValues modify the multimap and return the values it held.
 */
package com.microsoft.clarity.a5;

import com.google.common.collect.ListMultimap;

import java.util.Collection;

public abstract class ListMultimapDelegates {
    public static Collection get(ListMultimap multimap, Object o) {
        return multimap.get(o);
    }

    public static Collection removeAll(ListMultimap multimap, Object o) {
        return multimap.removeAll(o);
    }

    public static Collection replaceValues(ListMultimap multimap, Object o, Iterable iterable) {
        return multimap.replaceValues(o, iterable);
    }
}
