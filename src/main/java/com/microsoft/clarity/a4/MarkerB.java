/*
 * Abstract class with an empty body, so it carries no state.
 */
package com.microsoft.clarity.a4;

public abstract class MarkerB {
}
