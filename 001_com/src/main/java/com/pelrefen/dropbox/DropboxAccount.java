/*
 * Picker entry for one linked Dropbox account, shown as a directory named after the stored account
 * id. Its Uri carries that id as the authority, so opening it lists that account's files.
 */
package com.pelrefen.dropbox;

import android.content.SharedPreferences;
import android.net.Uri;

import com.pelrefen.lib.fpicker.FileEntry;

public class DropboxAccount implements FileEntry {

	private final String accountId;
	private final SharedPreferences preferences;
	
	public DropboxAccount(String uid, SharedPreferences preferences) {
		this.accountId = uid;
		this.preferences = preferences;
	}

	@Override
	public Uri getUri() {
		return Uri.parse("dropbox://"+accountId);
	}

	@Override
	public boolean isDirectory() {
		return true;
	}

	@Override
	public String getName() {
		return accountId;
	}

	@Override
	public String getMimeType() {
		return null;
	}

}
