/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package com.microsoft.clarity.a0;

public abstract class LayoutMarker {
}
