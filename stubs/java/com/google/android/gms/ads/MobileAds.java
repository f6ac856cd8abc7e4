// Plain stand-in for the Mobile Ads SDK's start-up calls: does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing; the SDK's call initializes the Mobile Ads SDK.
     */
    public static void initialize(Context context) {
    }

    public static void setAppVolume(float volume) {
    }
}
