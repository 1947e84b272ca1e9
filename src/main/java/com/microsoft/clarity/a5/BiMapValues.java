/*
 * Returns the bimap's values() view, widened here to a plain Collection.
 */
package com.microsoft.clarity.a5;

import com.google.common.collect.BiMap;

import java.util.Collection;

public abstract class BiMapValues {
    public static Collection values(BiMap map) {
        return map.values();
    }
}
