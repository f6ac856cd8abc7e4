// Small working stand-in for the Dropbox client library (session and sign-in), backed by a local folder.
package com.dropbox.client2.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dropbox.client2.session.AppKeyPair;

public class AndroidAuthSession {

	/** Token of the last sign-in in AuthActivity, until a session takes it. */
	static String result;

	private final AppKeyPair keys;
	private String token;

	public AndroidAuthSession(AppKeyPair keys) {
		this(keys, null);
	}

	public AndroidAuthSession(AppKeyPair keys, String token) {
		// The key pair is kept but never read here; the library's session sends the app key with
		// the sign-in request.
		this.keys = keys;
		this.token = token;
	}

	/** Starts the sign-in page (AuthActivity). */
	public void startOAuth2Authentication(Context context) {
		result = null;
		Intent intent = new Intent(context, AuthActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	public boolean authenticationSuccessful() {
		return result != null;
	}

	public void finishAuthentication() {
		if (result == null) {
			throw new IllegalStateException("sign-in not completed");
		}
		token = result;
		result = null;
	}

	public String getOAuth2AccessToken() {
		return token;
	}
}
