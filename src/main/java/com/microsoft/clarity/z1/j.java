/*
 * Declares one static method, a(), whose body performs no work.
 */
package com.microsoft.clarity.z1;

public abstract class j {
    public static void a() {
    }
}
