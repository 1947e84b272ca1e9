/*
 * Each call creates a new AdData.Builder from the Android ad services API.
 */
package com.microsoft.clarity.z2;

import android.adservices.common.AdData;

public abstract class t {
    public static AdData.Builder a() {
        return new AdData.Builder();
    }
}
