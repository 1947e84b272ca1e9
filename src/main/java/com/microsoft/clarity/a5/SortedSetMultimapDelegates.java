/*
 * Forwards get, removeAll and replaceValues to a SortedSetMultimap, each offered twice with the
 * same call: once widened to Collection, once typed as Set. RemoveAll and replaceValues modify the
 * multimap and return the values they displaced; get returns a view of the key's values.
 */
package com.microsoft.clarity.a5;

import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Set;

public abstract class SortedSetMultimapDelegates {
    public static Collection get(SortedSetMultimap multimap, Object o) {
        return multimap.get(o);
    }

    public static Set getAsSet(SortedSetMultimap multimap, Object o) {
        return multimap.get(o);
    }

    public static Collection removeAll(SortedSetMultimap multimap, Object o) {
        return multimap.removeAll(o);
    }

    public static Set removeAllAsSet(SortedSetMultimap multimap, Object o) {
        return multimap.removeAll(o);
    }

    public static Collection replaceValues(SortedSetMultimap multimap, Object o, Iterable iterable) {
        return multimap.replaceValues(o, iterable);
    }

    public static Set replaceValuesAsSet(SortedSetMultimap multimap, Object o, Iterable iterable) {
        return multimap.replaceValues(o, iterable);
    }
}
