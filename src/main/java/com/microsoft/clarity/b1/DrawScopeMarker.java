/*
 * Abstract class with no members declared inside its body.
 */
package com.microsoft.clarity.b1;

public abstract class DrawScopeMarker {
}
