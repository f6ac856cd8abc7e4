/*
 * Shows the legal notices page bundled in the app's assets in a WebView with built-in zoom
 * controls. The action bar's home button acts as Back.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;

import com.pelrefen.res.ResourceIds;

public class LegalNoticesActivity extends TrackedActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout.legal_notices_activity);
		WebView webView = (WebView) findViewById(ResourceIds.Id.webview);
		// Built-in zoom lets the user enlarge the notices text.
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl("file:///android_asset/legalnotices.html");
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The action bar exists from Honeycomb on; enabling the home button separately needs Ice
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
		// Home goes back and returns true; every other item falls through to the superclass.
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
}
