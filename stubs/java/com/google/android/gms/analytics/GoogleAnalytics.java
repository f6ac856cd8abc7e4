// Plain stand-in for Google Analytics: logs each hit to the system log, or drops it when the app opted out.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean appOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setAppOptOut(boolean optOut) {
        appOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return appOptOut;
    }

    public void reportActivityStart(Activity activity) {
        // Logs the hit to the system log only; the library sends screen hits to the analytics
        // service.
        send(java.util.Collections.singletonMap("&cd", activity.getClass().getName()));
    }

    public void reportActivityStop(Activity activity) {
    }

    /** Sends one hit unless the app opted out. */
    public void send(Map<String, String> hit) {
        if (!appOptOut) {
            Log.i("GoogleAnalytics", hit.toString());
        }
    }
}
