/*
 * Shows a list of file entries in a list fragment, taking its data from a loader and reporting
 * clicks to the host activity. The adapter is made when the activity is created, and the list
 * stays hidden until the first load finishes. onLoadFinished hands the list to showEntries, which
 * also pops up an error dialog when the loader recorded a failure. Subclasses supply the title,
 * subtitle, icon, start location and the loader itself. The host must be an AppCompatActivity that
 * implements FilePickerListener, since both casts are made unchecked.
 */
package com.pelrefen.lib.fpicker;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.Loader;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;

import java.util.List;

/**
 * A helper fragment for file picker list fragments.
 */
public abstract class FilePickerFragment extends ListFragment implements
		LoaderManager.LoaderCallbacks {

	/** A flag indicating that fragment is paused. */
	private boolean paused;

	/** The adapter for list items. */
	private FileListAdapter adapter;

	public FilePickerFragment() {
		super();
		paused = false;
	}

	/**
	 * Show entries.
	 *
	 * @param loader the loader
	 * @param items the items to display
	 */
	@SuppressWarnings("rawtypes")
	public void showEntries(Loader<List<FileEntry>> loader, List<FileEntry> items) {
		adapter.setItems(items);
		// Only a resumed fragment animates the list into view; before that, the list appears
		// without animation.
		if (isResumed()) {
			setListShown(true);
		} else {
			setListShownNoAnimation(true);
		}

		if (loader instanceof FileListLoader) {
			Throwable e = ((FileListLoader) loader).getError();
			if (e != null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setTitle("Error");
				builder.setMessage(e.getLocalizedMessage());
				AlertDialog dlg = builder.show();
				dlg.setCanceledOnTouchOutside(true);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void updateActionBar() {
		Configuration cfg = getResources().getConfiguration();
		// In landscape the subtitle is folded into the activity title and cleared from the action
		// bar, so title "Storage" with subtitle "Music" shows as "Storage > Music". In portrait
		// the two stay apart.
		if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// show location and icon in action bar's title
			String title = getTitle();
			String subtitle = getSubtitle();
			if(subtitle != null) title = title + " > " + subtitle;
			getActivity().setTitle(title);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(getIconRes());
				((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(null);
			}

		} else {
			// vertical layout, show subtitle in action bar
			getActivity().setTitle(getTitle());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(getIconRes());
				((AppCompatActivity) getActivity()).getSupportActionBar().setSubtitle(getSubtitle());
			}
		}
	}

	public abstract String getTitle();
	public abstract String getSubtitle();
	public abstract int getIconRes();
	public abstract Uri getStartUri();
	public abstract boolean isNavigable();

	/* (non-Javadoc)
	 * @see android.app.Fragment#onActivityCreated(android.os.Bundle)
	 */
	@Override
	public void onActivityCreated(Bundle savedState) {
		super.onActivityCreated(savedState);
		// Created here rather than in the constructor because it needs the activity as context.
		// showEntries and onLoaderReset both use it, so they must not run before this point.
		adapter = new FileListAdapter(getActivity());
		setListAdapter(adapter);
		setListShown(false);
	}

	/* (non-Javadoc)
	 * @see android.app.Fragment#onConfigurationChanged(android.content.res.Configuration)
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateActionBar();
	}

	/* (non-Javadoc)
	 * @see android.app.ListFragment#onListItemClick(android.widget.ListView, android.view.View, int, long)
	 */
	@Override
	public void onListItemClick(ListView lv, View view, int position, long id) {
		FileListAdapter listAdapter = (FileListAdapter) lv.getAdapter();
		if (listAdapter != null) {
			// The boolean returned by onItemClicked is not used here.
			FileEntry item = (FileEntry) listAdapter.getItem(position);
			((FilePickerListener) getActivity()).onItemClicked(item);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onLoadFinished(Loader loader, Object data) {
		showEntries(loader, (List<FileEntry>)data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		adapter.clear();
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	/* (non-Javadoc)
	 * @see android.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		updateActionBar();
		// The flag skips the first resume. Loader 0 is restarted with this fragment as its
		// callbacks only when returning from a pause, not on the first start.
		if (paused) {
			getLoaderManager().restartLoader(0, null, this);
		}
		paused = false;
	}

	public interface FilePickerListener {
		public boolean onItemClicked(FileEntry entry);
		public boolean onItemSelected(FileEntry entry);
	}

}
