/*
 * Supplies the application-wide services the rest of the program asks for. A tracker turns screen
 * starts and stops, events and exceptions into Google Analytics hits. Banner controllers are built
 * on the Mobile Ads view, alongside an interstitial wrapper, the professional flag and an
 * installed-package check. A banner starts loading as soon as it is built and forwards load
 * results only while an AdListener2 is set, while pause, resume and destroy pass straight to the
 * ad view.
 */
package com.pelrefen.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.pelrefen.lib.fpicker.FilePickerController;

import java.util.HashMap;
import java.util.Map;

import like.android.AdController;
import like.android.AdListener2;
import like.android.ExportController;
import like.android.PrintMarker;
import like.android.Tracker;

/**
 * The application: analytics, ads and the purchase state through their services. The licence
 * checks answer false.
 */
public class MainApplication extends AnalyticsApplication {

    /**
     * Reports screens, events and errors to Google Analytics, which drops them while the user
     * opted out.
     */
    private final Tracker tracker = new Tracker() {
        @Override
        public void trackStart(Activity activity) {
            GoogleAnalytics.getInstance(MainApplication.this).reportActivityStart(activity);
        }

        @Override
        public void trackEvent(String category, String action, String label, long value) {
            // Builds a raw hit keyed by Google Analytics hit parameters: hit type, category,
            // action, label and value. The value is sent as its decimal string, so 3 becomes "3".
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("&t", "event");
            hit.put("&ec", category);
            hit.put("&ea", action);
            hit.put("&el", label);
            hit.put("&ev", Long.toString(value));
            GoogleAnalytics.getInstance(MainApplication.this).send(hit);
        }

        @Override
        public void trackException(Throwable e) {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("&t", "exception");
            // The description is the throwable's toString, its class name followed by any message,
            // and exf 0 marks the hit as non-fatal.
            hit.put("&exd", e.toString());
            hit.put("&exf", "0");
            GoogleAnalytics.getInstance(MainApplication.this).send(hit);
        }

        @Override
        public void trackStop(Activity activity) {
            GoogleAnalytics.getInstance(MainApplication.this).reportActivityStop(activity);
        }
    };

    /**
     * A banner of the given height at the bottom of the screen.
     */
    private static class BannerController extends AdListener implements AdController {
        private final AdView adView;
        /**
         * Null until setListener is called; a load result that arrives while it is null is
         * dropped, not replayed.
         */
        private AdListener2 listener;

        BannerController(Activity activity, LinearLayout parent, int heightDp) {
            adView = new AdView(activity);
            // The height is given in dp, converted to pixels by the display density and truncated:
            // 50 dp at density 2.0 gives 100 px, 32 dp at 1.5 gives 48 px.
            parent.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * activity.getResources().getDisplayMetrics().density)));
            // The controller listens before the load starts, so the first result reaches
            // onAdLoaded or onAdFailedToLoad.
            adView.setAdListener(this);
            adView.loadAd();
        }

        @Override
        public void onAdLoaded() {
            if (null != listener) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (null != listener) {
                // The error code is not passed on; the listener only learns that loading failed.
                listener.onAdFailed();
            }
        }

        @Override
        public void pause() {
            adView.pause();
        }

        @Override
        public void resume() {
            adView.resume();
        }

        @Override
        public void destroy() {
            adView.destroy();
        }

        @Override
        public void setListener(AdListener2 listener) {
            this.listener = listener;
        }
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }

    @Override
    public AdController createDefaultAds(Activity activity, LinearLayout parent) {
        // Banner heights in dp are 50 by default, 90 for tablet portrait and 32 for phone
        // landscape.
        return new BannerController(activity, parent, 50);
    }

    @Override
    public AdController createTabletPortraitAds(Activity activity, LinearLayout parent) {
        return new BannerController(activity, parent, 90);
    }

    @Override
    public AdController createPhoneLandscapeAds(Activity activity, LinearLayout parent) {
        return new BannerController(activity, parent, 32);
    }

    @Override
    public ExportController createInterstitialAd(Activity activity) {
        final InterstitialAd interstitial = new InterstitialAd(activity);
        return new ExportController() {
            @Override
            public void setListener(AdListener2 adListener) {
            }

            @Override
            public boolean isLoaded() {
                return interstitial.isLoaded();
            }

            @Override
            public void show() {
                interstitial.show();
            }
        };
    }

    @Override
    public boolean isProfessional() {
        // Answers from the purchase state kept by the parent class.
        return isProfessionalPurchased();
    }

    @Override
    public boolean pickFile(Activity activity, FilePickerController controller, PrintMarker marker) {
        // The built-in picker handles every request.
        return false;
    }

    @Override
    public boolean isInstalled(String url) {
        // A store URL names the package before any '&'.
        try {
            // split with limit 2 keeps everything before the first '&', so "pkg.name&ref=x" asks
            // for "pkg.name", and a name with no '&' is used whole. An unknown package throws
            // NameNotFoundException, which becomes false.
            getPackageManager().getPackageInfo(url.split("&", 2)[0], 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isSupported(String model) {
        return false;
    }

    @Override
    public boolean isLicensed() {
        return false;
    }

    @Override
    public boolean isSupportedDevice() {
        return false;
    }
}
