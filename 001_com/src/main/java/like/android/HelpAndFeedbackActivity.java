/*
 * Help screen that loads an online how-to page into a WebView and offers a feedback button. The
 * button logs a click event, builds an email with the app version and device build fields, and
 * opens a chooser for ACTION_SEND. Unlike the bug report in settings, it attaches no file. The
 * home button acts as Back.
 */
package like.android;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.pelrefen.res.ResourceIds;

public class HelpAndFeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(ResourceIds.Layout.help_and_feedback_activity);
	WebView webView = (WebView) findViewById(ResourceIds.Id.webview);
	webView.loadUrl("https://help.example/howto");

	Button feedbackButton = (Button) findViewById(ResourceIds.Id.button_feedback);
	feedbackButton.setOnClickListener(new android.view.View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// The event label is the resource entry name of the clicked view's id.
		OfficeBootstrap.reportEvent(HelpAndFeedbackActivity.this, "OnClick",
			HelpAndFeedbackActivity.this.getClass().getName(), getResources()
			.getResourceEntryName(v.getId()), 0L);

		StringBuilder message = new StringBuilder();
		try {
		    // A failed version lookup is reported, and the message then starts at the Android
		    // line.
		    message.append("Max Office: "
			    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		    OfficeBootstrap.reportError(getApplication(), e);
		}
		message.append("\nAndroid: " + Build.VERSION.RELEASE);
		message.append("\nModel: " + Build.MODEL);
		message.append("\nBrand: " + Build.BRAND);
		message.append("\nManufacturer: " + Build.MANUFACTURER);
		// The closing [comment] line leaves a place for the user's own text.
		message.append("\n[comment]");

		Intent email = new Intent(android.content.Intent.ACTION_SEND);
		// The message/rfc822 type keeps the chooser to email-capable apps.
		email.setType("message/rfc822");
		email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Max Office Feedback");
		email.putExtra(android.content.Intent.EXTRA_TEXT, message.toString());
		try {
		    startActivity(Intent.createChooser(email, getString(ResourceIds.StringRes.ST_SEND)));
		} catch (android.content.ActivityNotFoundException ex) {
		    // cannot send email for some reason
		    OfficeBootstrap.reportError(getApplication(), ex);
		}

	    }
	});
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// The action bar needs Honeycomb; the separate home-button call needs Ice Cream Sandwich.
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
}
