/*
 * Activity that runs the Dropbox OAuth2 sign-in and returns the outcome to its caller. onCreate
 * builds an unauthenticated session. The first onResume sends the user to sign in. The onResume
 * after returning finishes authentication and starts a task that fetches the account email. That
 * task finishes with RESULT_OK carrying email and token in extras, or with RESULT_CANCELED.
 */
package com.pelrefen.dropbox;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.AppKeyPair;

import like.android.TrackingApplication;

public class DropboxAuthActivity extends Activity {

	// Dropbox
	private DropboxAPI<AndroidAuthSession> session;
	
	/**
	 * Set in onPause and never cleared, so every onResume after the first trip to the sign-in page
	 * takes the second branch.
	 */
	private boolean paused = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// create session
		AppKeyPair appKeys = new AppKeyPair("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
		session = new DropboxAPI<AndroidAuthSession>(new AndroidAuthSession(appKeys));
	}
	
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The action bar exists from Honeycomb on, and setHomeButtonEnabled from Ice Cream
		// Sandwich on, hence the two checks.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				actionBar.setHomeButtonEnabled(true);
			}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
		// The action bar's home button behaves like back.
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// there are two situations:
		if (!paused) {
			// 1. activity on creation, start authentication
			session.getSession().startOAuth2Authentication(this);
		} else {
			// 2. activity resumed from the authentication page
			if (session.getSession().authenticationSuccessful()) {
				try {
					session.getSession().finishAuthentication();
					// start task to fetch account name
					new AccountTask().execute();			
				} catch (IllegalStateException e) {
					Log.i("DbAuthLog", "Error authenticating", e);
				}
			} else {
				// Returning without a successful sign-in cancels the whole flow for the caller.
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Must stay paired with the trackStop call in onStop.
		TrackingApplication.getInstance().getTracker().trackStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TrackingApplication.getInstance().getTracker().trackStop(this);
	}

	// fetches the account name and delivers it as the activity result
	private class AccountTask extends AsyncTask<Void, Void, String> {

		private static final String TAG = "DbAuthLog";
		
		@Override
		protected String doInBackground(Void... params) {
			String account = null;
			try {
				// Runs off the main thread because accountInfo makes a network call; a failure
				// leaves account null, which deliverResult treats as a cancel.
				account = session.accountInfo().email;
			} catch (DropboxException e) {
				Log.i(TAG, "Error account info", e);
			}
			return account;
		}
			
		@Override
		protected void onPostExecute(String account) {					
			deliverResult(account);
		}

		protected void deliverResult(String account) {
			// store to preference
			if (account!=null) {
				// finishAuthentication has already run in onResume, so this is the token just
				// granted.
				String token = session.getSession().getOAuth2AccessToken();
				Intent data = new Intent();
				// These extra names must match the ones DropboxPickerFragment checks under request
				// code 100.
				data.putExtra("extra.account", account);
				data.putExtra("extra.token", token);
				setResult(RESULT_OK, data);
			} else {
				setResult(RESULT_CANCELED);
			}
			finish();
		}
		
	}
}
