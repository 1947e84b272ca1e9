/*
 * Exposes the four parts of a SortedMapDifference as raw Maps: entries whose values differ,
 * entries equal on both sides, and entries found only in the left or only in the right map.
 */
package com.microsoft.clarity.a5;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

public abstract class SortedMapDifferenceDelegates {
    public static Map entriesDiffering(SortedMapDifference difference) {
        return difference.entriesDiffering();
    }

    public static Map entriesInCommon(SortedMapDifference difference) {
        return difference.entriesInCommon();
    }

    public static Map entriesOnlyOnLeft(SortedMapDifference difference) {
        return difference.entriesOnlyOnLeft();
    }

    public static Map entriesOnlyOnRight(SortedMapDifference difference) {
        return difference.entriesOnlyOnRight();
    }
}
