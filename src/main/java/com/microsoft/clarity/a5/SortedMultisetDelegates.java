/*
 * Both methods return the same elementSet() of a SortedMultiset, one typed as Set and one as
 * SortedSet.
 */
package com.microsoft.clarity.a5;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public abstract class SortedMultisetDelegates {
    public static Set elementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }

    public static SortedSet sortedElementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }
}
