/*
 * Each call creates a new LeaveCustomAudienceRequest.Builder from the Android ad services API.
 */
package com.microsoft.clarity.z2;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public abstract class s {
    public static LeaveCustomAudienceRequest.Builder a() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
