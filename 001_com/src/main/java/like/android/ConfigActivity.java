/*
 * Settings screen loaded from the config preference XML, plus a click handler on the
 * "SendDebugLog" preference that mails a bug report. The report text lists the app version and
 * device build fields and attaches the info file from OfficeBootstrap; it is sent through a
 * chooser for ACTION_SEND. The home button acts as Back, and start and stop are reported to the
 * tracker.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;

import com.pelrefen.res.ResourceIds;

import java.io.File;

public class ConfigActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	addPreferencesFromResource(ResourceIds.Xml.config);

	PreferenceScreen logPref = (PreferenceScreen) findPreference("SendDebugLog");
	logPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

	    @Override
	    public boolean onPreferenceClick(Preference preference) {
		boolean handled = false;

		File infoFile = OfficeBootstrap.getInfoFile(ConfigActivity.this);
		// Without an info file nothing is sent and false is returned, leaving the click to default
		// preference handling.
		if (infoFile.exists()) {
		    StringBuilder message = new StringBuilder();
		    try {
			// If the version lookup fails, the error is reported and the message simply starts at
			// the Android line.
			message.append("Max Office: " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		    } catch (PackageManager.NameNotFoundException e) {
			OfficeBootstrap.reportError(getApplication(), e);
		    }
		    message.append("\nAndroid: " + Build.VERSION.RELEASE);
		    message.append("\nModel: " + Build.MODEL);
		    message.append("\nBrand: " + Build.BRAND);
		    message.append("\nManufacturer: " + Build.MANUFACTURER);
		    // The trailing [comment] line leaves a place for the user's own text.
		    message.append("\n[comment]");

		    Intent email = new Intent(android.content.Intent.ACTION_SEND);
		    // The message/rfc822 type narrows the chooser to apps that handle email.
		    email.setType("message/rfc822");
		    email.putExtra(android.content.Intent.EXTRA_EMAIL,
			     new String[] { "feedback@mail.example" });
		    email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Max Office Bug Report");
		    email.putExtra(android.content.Intent.EXTRA_TEXT, message.toString());
		    email.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(infoFile));
		    try {
			startActivity(Intent.createChooser(email, getString(ResourceIds.StringRes.ST_SEND)));
		    } catch (android.content.ActivityNotFoundException ex) {
			// cannot send email for some reason
			OfficeBootstrap.reportError(getApplication(), ex);
		    }
		    // True even when no email app was found, because the click was still consumed.
		    handled = true;
		}

		return handled;
	    }
	});
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// The action bar exists only from Honeycomb on; the separate home-button call needs Ice Cream
	// Sandwich.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    ActionBar actionBar = getActionBar();
	    actionBar.setDisplayHomeAsUpEnabled(true);

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		actionBar.setHomeButtonEnabled(true);
	    }
	}

	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	boolean handled = false;
	switch (item.getItemId()) {
	case android.R.id.home:
	    onBackPressed();
	    handled = true;
	    break;
	default:
	    handled = super.onOptionsItemSelected(item);
	    break;
	}

	return handled;
    }

    @Override
    protected void onStart() {
	super.onStart();
	TrackingApplication.getInstance().getTracker().trackStart(this);
    }

    @Override
    protected void onStop() {
	super.onStop();
	TrackingApplication.getInstance().getTracker().trackStop(this);
    }

}
