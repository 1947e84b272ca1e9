package com.microsoft.clarity.z2;

import android.adservices.customaudience.TrustedBiddingData;

public abstract class r {
    public static TrustedBiddingData.Builder a() {
        return new TrustedBiddingData.Builder();
    }
}
