/*
 * Declares an abstract type with no members of its own.
 */
package com.microsoft.clarity.z1;

public abstract class h0 {
}
