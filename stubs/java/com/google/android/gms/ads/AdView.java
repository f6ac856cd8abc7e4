// Plain stand-in for the Mobile Ads SDK's banner: a solid placeholder that "loads" on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    private final Runnable loaded = new Runnable() {
        @Override
        public void run() {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    };

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** Reports the ad as loaded on the next turn of the main loop. */
    public void loadAd() {
        // Always reports loaded, needing no request, ad size or unit id, and never calls
        // onAdFailedToLoad, unlike the SDK.
        handler.post(loaded);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        handler.removeCallbacks(loaded);
        adListener = null;
    }
}
