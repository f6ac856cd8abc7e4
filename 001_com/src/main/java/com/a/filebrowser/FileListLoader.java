/*
 * Loads a directory's entries in the background through FileListing and watches file-scheme
 * directories for changes. A FileObserver is created on the first start and stopped and cleared on
 * reset. Creating, deleting, modifying or moving an entry, or moving or deleting the directory
 * itself, calls onContentChanged, which leads the loader framework to reload.
 */
package com.a.filebrowser;

import android.content.Context;
import android.net.Uri;
import android.os.FileObserver;

import com.a.filebrowser.util.FileListing;
import com.pelrefen.lib.fpicker.FileEntry;

import java.util.List;

/**
 * Loads the entries of a directory and watches it for changes.
 */
public class FileListLoader extends com.pelrefen.lib.fpicker.FileListLoader {

    /**
     * Created lazily in onStartLoading and dropped in onReset, so a later start builds a
     * new one.
     */
    private FileObserver observer;
    private final Uri uri;
    private Throwable loadError;

    public FileListLoader(Context context, Uri uri) {
        super(context);
        this.uri = uri;
    }

    @Override
    public Throwable getError() {
        return loadError;
    }

    @Override
    protected void releaseResults(List<FileEntry> results) {
    }

    @Override
    protected void onReset() {
        super.onReset();
        // The observer is null if the loader was reset before it ever started, or if the Uri is
        // not file-scheme.
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        }
    }

    public List<FileEntry> loadFiles() {
            // Runs on the loader's worker thread; an unreadable or missing directory produces at
            // most a ".." entry, not an exception.
            return FileListing.listEntries(uri.getPath());
    }

    @Override
    public Object loadInBackground() {
        return loadFiles();
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();

        // Uris without the "file" scheme, including plain parsed paths, are still loaded but not
        // watched.
        if ("file".equals(uri.getScheme())) {
            // An existing observer is reused across repeated starts; startWatching is still called
            // on every start.
            if (observer == null) {
                observer = new FileObserver(uri.getPath(),
                        FileObserver.DELETE |
                                FileObserver.DELETE_SELF |
                                FileObserver.MOVE_SELF |
                                FileObserver.CREATE |
                                FileObserver.MODIFY |
                                FileObserver.MOVED_TO |
                                FileObserver.MOVED_FROM) {
                    @Override
                    public void onEvent(int event, String path) {
                        // Every matching event triggers this, whatever the changed path is; a
                        // started loader reloads, and a stopped one only records that its content
                        // changed.
                        onContentChanged();
                    }
                };
            }

            observer.startWatching();
        }
    }
}
