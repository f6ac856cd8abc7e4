/*
 * One file or folder inside a linked Dropbox account, built from API metadata. Its Uri uses the
 * account email as the authority and the entry path as the path. The loader and the file handler
 * read back this same form, using the authority to find the stored token.
 */
package com.pelrefen.dropbox;

import android.content.SharedPreferences;
import android.net.Uri;

import com.dropbox.client2.DropboxAPI;
import com.pelrefen.lib.fpicker.FileEntry;

public class DropboxFileEntry implements FileEntry {

	private final DropboxAPI.Account account;
	private final DropboxAPI.Entry entry;
	private final SharedPreferences preferences;

	public DropboxFileEntry(DropboxAPI.Account account, DropboxAPI.Entry entry, SharedPreferences preferences) {
		this.account = account;
		this.entry = entry;
		this.preferences = preferences;
	}

	@Override
	public Uri getUri() {
		// Built, not parsed, so a name holding '#', '?' or '%' stays part of the path.
		return new Uri.Builder().scheme("dropbox").authority(account.email).path(entry.path).build();
	}

	@Override
	public boolean isDirectory() {
		return entry.isDir;
	}

	@Override
	public String getName() {
		return entry.fileName();
	}

	@Override
	public String getMimeType() {
		return entry.mimeType;
	}

}
