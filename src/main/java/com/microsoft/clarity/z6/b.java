/*
 * Declares an empty abstract class that cannot itself be instantiated.
 */
package com.microsoft.clarity.z6;

public abstract class b {
}
