/*
 * Each call creates a new CustomAudience.Builder from the Android ad services API.
 */
package com.microsoft.clarity.z2;

import android.adservices.customaudience.CustomAudience;

public abstract class u {
    public static CustomAudience.Builder a() {
        return new CustomAudience.Builder();
    }
}
