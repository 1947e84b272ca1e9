/*
 * Forwards to a RowSortedTable's row key set and row map, returning its sorted views typed only as
 * Set and Map.
 */
package com.microsoft.clarity.a5;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public abstract class RowSortedTableDelegates {
    public static Set rowKeySet(RowSortedTable table) {
        return table.rowKeySet();
    }

    public static Map rowMap(RowSortedTable table) {
        return table.rowMap();
    }
}
