/*
 * Feeds a list of FileEntry objects into a ListView, one row per entry showing its name and an
 * icon. Rows are inflated from a layout once and then recycled. Each row keeps a ViewHolder in its
 * tag, so the text and image views are looked up only at inflation. Directories always get the
 * folder icon, and other entries get an icon chosen by FileTypes from their MIME type.
 */
package com.pelrefen.lib.fpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrefen.lib.FileTypes;
import com.pelrefen.lib.AppResources.DrawableRes;
import com.pelrefen.lib.AppResources.IdRes;
import com.pelrefen.lib.AppResources.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * An array adapter to display a list of file entries.
 */
public class FileListAdapter extends BaseAdapter {

	/** The folder icon resource. */
	private static final int folderIconRes = DrawableRes.ic_folder;

	/** The file icon resource. */
	private static final int fileIconRes = DrawableRes.ic_file;

	/** The directory tree items. */
	private List<FileEntry> items;

	private final LayoutInflater inflater;

	public FileListAdapter(Context context) {
		this.items = new ArrayList<FileEntry>();
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Remove all items from the list
	 */
	public void clear() {
		this.items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Sets the new items list.
	 *
	 * @param items
	 *            the new items
	 */
	public void setItems(List<FileEntry> items) {
		// Keeps the caller's list itself rather than a copy, so a later clear() empties that same
		// list.
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int index) {
		return this.items.get(index);
	}

	@Override
	public long getItemId(int i) {
		// The row position doubles as the id, so ids are not stable across setItems calls.
		return i;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(LayoutRes.file, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries the holder created when it was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		FileEntry e = (FileEntry) getItem(position);
		holder.nameView.setText(e.getName());
		holder.iconView.setImageResource(e.isDirectory() ? folderIconRes : FileTypes.getIconTypeForMime(e.getMimeType()));
		return convertView;
	}

	static class ViewHolder {
		TextView nameView;
		ImageView iconView;

		ViewHolder(View view) {
			nameView = (TextView)view.findViewById(IdRes.file_name);
			iconView = (ImageView)view.findViewById(IdRes.file_icon);
		}
	}

}
