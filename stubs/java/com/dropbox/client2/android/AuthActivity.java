// Small working stand-in for the Dropbox client library (sign-in page), backed by a local folder.
package com.dropbox.client2.android;

import android.app.Activity;
import android.os.Bundle;

import com.dropbox.client2.DropboxAPI;

/** Signs in the account named by the system property "dropbox.account" (default "local") and finishes. */
public class AuthActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Signs in at once, with no page or user step, unlike the library.
		AndroidAuthSession.result = DropboxAPI.signIn(System.getProperty("dropbox.account", "local"));
		finish();
	}
}
