/*
 * Base application that plugs Google Play services into the extension framework and sets up
 * analytics and ads at startup. The error-dialog and install-status hooks hand off directly to
 * Play services. onCreate applies the stored analytics opt-out, keeps it in sync through a
 * preference listener, and starts the mobile ads SDK muted.
 */
package com.pelrefen.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.common.GooglePlayServicesUtil;

import like.android.ExtensionApplication;

public abstract class AnalyticsApplication extends ExtensionApplication {
	// Held here: the preferences keep their listeners only weakly.
	private OnSharedPreferenceChangeListener optOutListener;

	@Override
	public Dialog createDialog(int errorCode, Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener) {
		return GooglePlayServicesUtil.getErrorDialog(errorCode, activity, requestCode, cancelListener);
	}

	@Override
	public int checkInstallStatus(Context c) {	
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(c);
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

		// Google analytics
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// The opt-out is applied once here so it holds before any change arrives; if the
		// preference is missing, tracking stays on.
		GoogleAnalytics.getInstance(this).setAppOptOut(prefs.getBoolean("OptOutGoogleAnalytics", false));
		prefs.registerOnSharedPreferenceChangeListener(optOutListener = new OnSharedPreferenceChangeListener() {
			@Override
			public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
				// This listener receives every preference change, so it ignores all other keys.
				if (key.equals("OptOutGoogleAnalytics")) {
					GoogleAnalytics.getInstance(AnalyticsApplication.this).setAppOptOut(prefs.getBoolean(key, false));
				}
			}
		});
		
		// Google admob ads
		MobileAds.initialize(this);
		// A volume of 0 mutes ad audio for the whole app.
		MobileAds.setAppVolume(0f);
	}
	
}
