/*
 * An abstract class with no fields or methods, so it has no direct instances.
 */
package com.microsoft.clarity.z2;

public abstract class l {
}
