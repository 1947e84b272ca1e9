/*
 * Each call returns a new JoinCustomAudienceRequest.Builder from the Android ad services API.
 */
package com.microsoft.clarity.z2;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public abstract class v {
    public static JoinCustomAudienceRequest.Builder a() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
