/*
 * Lets the user browse a local directory as a file picker. The start Uri comes from a "path"
 * argument, or from the external storage directory when there is none. A FileListLoader built on
 * that Uri loads the entries, and the picker takes its title, subtitle, icon and navigability from
 * the overrides here. The Uri is set in newInstance and again in onCreate when null, so an
 * instance the system re-creates from its arguments still gets a start location. A storage-removal
 * receiver is registered in onResume and unregistered in onPause, so each registration is paired
 * with exactly one removal.
 */
package com.a.filebrowser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.a.filebrowser.Resources.Drawables;
import com.a.filebrowser.Resources.Strings;
import com.pelrefen.lib.fpicker.FileEntry;
import com.pelrefen.lib.fpicker.FilePickerFragment;

import java.io.File;
import java.util.List;

public class FileBrowserFragment extends FilePickerFragment {

    private FileListLoader loader;
    /**
     * Start directory; getSubtitle, isNavigable and onCreateLoader dereference it, so they rely on
     * newInstance or onCreate having set it first.
     */
    private Uri uri;

    /**
     * A broadcast receiver used to listen for removal of a storage device.
     * When storage is removed, a toast is shown and a null selection is reported to the host
     * activity, which treats it as a cancel.
     */
    private BroadcastReceiver storageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(
                    context,
                    Strings.storage_removed,
                    Toast.LENGTH_LONG
            ).show();
            // The host activity must implement FilePickerListener or this cast throws
            // ClassCastException; getActivity is non-null here because the receiver is only
            // registered between onResume and onPause.
            FilePickerFragment.FilePickerListener listener = (FilePickerFragment.FilePickerListener) getActivity();
            listener.onItemSelected(null);
        }
    };

    /**
     * Create a new FilePicker which lists the folder's contents
     * @param path Path to list
     * @return New FilePicker instance
     */
    public static FileBrowserFragment newInstance(String path) {
        FileBrowserFragment picker = new FileBrowserFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        picker.setArguments(args);
        // A plain path such as "/sdcard/Download" parses to a Uri with no scheme and that path,
        // while a null path yields a file-scheme Uri for external storage; only the latter makes
        // FileListLoader start its FileObserver.
        picker.uri = (path != null ? Uri.parse(path) : Uri.fromFile(Environment.getExternalStorageDirectory()));
        return picker;
    }

    private void registerStorageReceiver() {
        // Register storage receiver
        IntentFilter receiverFilter = new IntentFilter();
        receiverFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        // ACTION_MEDIA_REMOVED broadcasts carry a file: data Uri, and a filter without a data
        // scheme does not match intents that have data, so this line is needed for the receiver to
        // fire.
        receiverFilter.addDataScheme("file");
        getActivity().registerReceiver(storageReceiver, receiverFilter);
    }

    private void unregisterStorageReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this depends on onResume having run before onPause.
        getActivity().unregisterReceiver(storageReceiver);
    }

    @Override
    public String getTitle() {
        return getString(Strings.STR_DESCRIPTION_LOCALE_VOLUME);
    }

    @Override
    public int getIconRes() {
        return Drawables.ic_folder;
    }

    @Override
    public String getSubtitle() {
        return uri.getPath();
    }

    @Override
    public boolean isNavigable() {
        // Evaluated on each call; a read-only or missing start directory makes canWrite false, so
        // the picker is not navigable there.
        return new File(uri.getPath()).canWrite();
    }

    @Override
    public Uri getStartUri() {
        return uri;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(getString(Strings.empty_directory));
        // Loader id 0 reuses an existing loader across configuration changes; only when none
        // exists does this call onCreateLoader below.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize start uri
        if (uri == null) {
            String path = (getArguments() != null ? getArguments().getString("path") : null);
            uri = (path != null
                    ? Uri.parse(path)
                    : Uri.fromFile(Environment.getExternalStorageDirectory()));
        }
    }

    @Override
    public Loader<List<FileEntry>> onCreateLoader(int id, Bundle args) {
        // The loader captures the Uri at creation, so a later change to uri does not affect a
        // loader that already exists.
        loader = new FileListLoader(getActivity(), uri);
        return loader;
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterStorageReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerStorageReceiver();
    }

}
