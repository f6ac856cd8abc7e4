// Plain stand-in for the Mobile Ads SDK's ad listener.
package com.google.android.gms.ads;

/**
 * Only two callbacks; the SDK's listener also has onAdOpened and onAdClosed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
