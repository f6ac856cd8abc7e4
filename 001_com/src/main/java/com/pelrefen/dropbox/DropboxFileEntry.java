package com.pelrefen.dropbox;

import android.content.SharedPreferences;
import android.net.Uri;

import com.dropbox.client2.a_2;
import com.pelrefen.lib.fpicker.FileEntry;

/**
 * One file or folder inside a Dropbox account, kept together with the account it was listed
 * through.
 */
public class DropboxFileEntry implements FileEntry {

	private final a_2.a_3 account;
	private final a_2.e entry;
	private final SharedPreferences preferences;

	public DropboxFileEntry(a_2.a_3 account, a_2.e entry, SharedPreferences preferences) {
		this.account = account;
		this.entry = entry;
		this.preferences = preferences;
	}

	@Override
	public Uri getUri() {
		// Built, not parsed, so a name holding '#', '?' or '%' stays part of the path.
		return new Uri.Builder().scheme("dropbox").authority(account.c).path(entry.g).build();
	}

	@Override
	public boolean isDirectory() {
		return entry.d;
	}

	@Override
	public String getName() {
		return entry.a();
	}

	@Override
	public String getPath() {
		return entry.k;
	}

}
