/*
 * Background loader that fills the file picker from Dropbox. A Uri without an authority yields the
 * linked accounts read from preferences. A Uri whose authority names an account opens a session
 * with that account's stored token and lists the folder at the Uri path. API errors are kept for
 * getError instead of being thrown.
 */
package com.pelrefen.dropbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.session.AppKeyPair;
import com.pelrefen.lib.fpicker.FileEntry;
import com.pelrefen.lib.fpicker.FileListLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class DropboxAccountLoader extends FileListLoader {

	// fields
	private final Uri uri;
	private final SharedPreferences preferences;
	private Throwable lastError;
	
	// constructors
	public DropboxAccountLoader(Context context, Uri uri, SharedPreferences preferences) {
		super(context);
		this.uri = uri;
		this.preferences = preferences;
	}

	@Override
	public Throwable getError() {
		return lastError;
	}

	@Override
	protected void releaseResults(List<FileEntry> results) {
		// nothing to do...
	}

	@Override
	public Object loadInBackground() {
		return loadEntries();
	}
	
	public List<FileEntry> loadEntries() {
		List<FileEntry> entries = new ArrayList<FileEntry>();
		if (uri.getAuthority()==null) {
			// load accounts
			String users = preferences.getString("key.users", "");
			// Accounts are kept as one tab-separated string: "a\tb" yields two account entries,
			// and an empty value yields an empty list.
			StringTokenizer st = new StringTokenizer(users, "\t");
			while (st.hasMoreTokens()) {
				entries.add(new DropboxAccount(st.nextToken(), preferences));
			}
		} else {
			// initialize session
			AppKeyPair appKeys = new AppKeyPair("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
			// The token is stored under the account name, the same key the picker fragment writes
			// it to after sign-in.
			String token = preferences.getString(uri.getAuthority(), "");
			DropboxAPI<AndroidAuthSession> session = new DropboxAPI<AndroidAuthSession>(new AndroidAuthSession(appKeys, token));
			try {
				// load metadata
				DropboxAPI.Entry metadata = session.metadata(uri.getPath(), 0, null, true, null);
				DropboxAPI.Account info = session.accountInfo();
				// make file entries
				for (DropboxAPI.Entry e : metadata.contents) {
					entries.add(new DropboxFileEntry(info, e, preferences));
				}
			} catch (DropboxException e) {
				// Both calls run before any entry is added, so a failure returns an empty list
				// with the error kept.
				lastError = e;
			}
		}
		return entries; 
	}
}
