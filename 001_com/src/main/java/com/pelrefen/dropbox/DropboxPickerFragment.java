/*
 * File-picker page that shows either the linked Dropbox accounts (Uri without authority) or a
 * folder in one account. With no linked account, onCreate launches DropboxAuthActivity under
 * request code 100; otherwise it starts the loader. A successful sign-in appends the account to
 * the tab-separated "key.users" list, stores its token under the account name and reloads. The add
 * menu item, shown only on the account list, starts sign-in again.
 */
package com.pelrefen.dropbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.pelrefen.lib.fpicker.FileEntry;
import com.pelrefen.lib.fpicker.FilePickerFragment;

import java.util.List;
import java.util.StringTokenizer;

public class DropboxPickerFragment extends FilePickerFragment {

	private Uri uri;
	private SharedPreferences preferences;
	
	public static DropboxPickerFragment newInstance(Uri uri) {
		DropboxPickerFragment f = new DropboxPickerFragment();
		// The Uri is also saved in the arguments so onCreate can restore it after the fragment is
		// recreated.
		f.uri = uri;
		Bundle args = new Bundle();
		args.putParcelable("arg.uri", uri);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public String getTitle() {
		return uri.getAuthority()!=null?uri.getAuthority():getString(R.string.dropbox);
	}

	@Override
	public int getIconRes() {
		return R.drawable.ic_dropbox;
	}

	@Override
	public String getSubtitle() {
		// An account page with an empty path shows "/", and path /Docs shows /Docs; the account
		// list has no subtitle.
		return uri.getAuthority()!=null?uri.getPath()!=null&&!"".equals(uri.getPath())?uri.getPath():"/":null;
	}

	@Override
	public boolean isNavigable() {
		return uri.getAuthority()!=null;
	}

	@Override
	public Uri getStartUri() {
		return uri;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(requestCode) {
		case 100:
			if (resultCode == Activity.RESULT_OK && data.hasExtra("extra.token") && data.hasExtra("extra.account")) {
				String account = data.getStringExtra("extra.account");
				// append account
				String users = preferences.getString("key.users", "");
				boolean exists = false;
				StringTokenizer st = new StringTokenizer(users, "\t");
				while (st.hasMoreTokens()) {
					// The scan only decides whether to append the name, so each account appears
					// once in the list.
					if (st.nextToken().equals(account)) {
						exists = true;
					}
				}
				if (!exists) {
					users = users.equals("") ? account : users + "\t" + account;
				}
				// save to preference
				preferences.edit()
						.putString("key.users", users)
						.putString(account, data.getStringExtra("extra.token"))
						.apply();
				// reload page
				getLoaderManager().initLoader(0, null, this);
			} else {
				// A cancelled or incomplete sign-in leaves the page.
				getActivity().onBackPressed();
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// uri is null when the system recreated the fragment, so it comes back from the arguments.
		if (uri==null&&getArguments()!=null) {
			uri = getArguments().getParcelable("arg.uri");
		}
		// restore accounts from preferences
		preferences = getActivity().getSharedPreferences("dropbox", Context.MODE_PRIVATE);
		// initialize auth at the first time
		String users = preferences.getString("key.users", "");
		StringTokenizer st = new StringTokenizer(users, "\t");
		if (!st.hasMoreTokens()) {
			startActivityForResult(new Intent(getActivity(), DropboxAuthActivity.class), 100);
		} else {
			// Id 0, the one the base class restarts after a pause, so only one loader feeds the list.
			getLoaderManager().initLoader(0, null, this);
		}
		setHasOptionsMenu(true);
	}
	
	@Override
	public Loader<List<FileEntry>> onCreateLoader(int id, Bundle args) {
		return new DropboxAccountLoader(getActivity(), uri, preferences);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		if (uri.getAuthority()==null) {
			inflater.inflate(R.menu.file_picker_menu, menu);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		if (item.getItemId()==R.id.menu_add) {
			startActivityForResult(new Intent(getActivity(), DropboxAuthActivity.class), 100);
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}
}
