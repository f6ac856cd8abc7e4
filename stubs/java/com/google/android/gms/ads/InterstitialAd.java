// Plain stand-in for the Mobile Ads SDK's full-screen ad: it never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        // Fixed false; the SDK's returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
