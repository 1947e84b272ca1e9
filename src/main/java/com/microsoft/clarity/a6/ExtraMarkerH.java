/*
 * Empty abstract class; it holds no fields or methods at all.
 */
package com.microsoft.clarity.a6;

public abstract class ExtraMarkerH {
}
