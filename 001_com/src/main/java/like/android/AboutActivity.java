/*
 * Shows an about screen built from a preference XML resource, with the installed version name
 * written into the summary of the "version_name" preference. On creation the activity registers
 * itself with the extension application. It reports start and stop to the shared tracker, and the
 * action bar's home button acts as Back.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.pelrefen.res.ResourceIds;

public class AboutActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	addPreferencesFromResource(ResourceIds.Xml.about);

	ExtensionApplication.getInstance2().registerActivity(this);

	Preference versionPref = findPreference("version_name");
	try {
	    // The version comes from the package's own info. If the lookup fails, the error is
	    // reported and the summary keeps whatever the XML gave it.
	    String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
	    versionPref.setSummary(version);
	} catch (PackageManager.NameNotFoundException e) {
	    OfficeBootstrap.reportError(getApplication(), e);
	}
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// The action bar exists only from Honeycomb on, and making the home button clickable needs Ice
	// Cream Sandwich.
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
