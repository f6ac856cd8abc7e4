/*
 * Keeps local copies of documents in step with their source. Each added file is watched for closed
 * writes, and when its modification time has changed, the copy is uploaded through the exporter
 * given with it. Uploads run on the supplied executor, while progress, success and failure toasts
 * are posted through the handler. addFile registers a file once per Uri, and clearCache stops the
 * watchers and forgets them.
 */
package like.android;

import android.content.Context;
import android.net.Uri;
import android.os.FileObserver;
import android.os.Handler;
import android.widget.Toast;

import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.ProgressListener;
import com.pelrefen.res.ResourceIds;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class CacheManager {

    final Context context;
    private final Executor executor;
    final Handler handler;

    private final List<CacheFile> files = new ArrayList<CacheManager.CacheFile>();

    public CacheManager(Context context, Executor executor) {
	this.context = context;
	this.executor = executor;
	// Handler() binds to the looper of the constructing thread, so the manager must be built on a
	// thread that has one; every toast runs on that thread.
	this.handler = new Handler();
    }

    /**
     * Watching stops now, but files are only marked for deletion when the VM exits. The list is
     * emptied, so a Uri added again is watched anew.
     */
    public void clearCache() {
	for (CacheFile file : files) {
	    file.stopWatching();

	    if (file.file.exists()) {
		file.file.deleteOnExit();
	    }
	}
	files.clear();
    }

    public void addFile(Uri uri, File file, DocumentExporter callback) {
	// A Uri already in the list is ignored even if its file or callback differ, so one Uri has at
	// most one watcher.
	for (CacheFile cached : files) {
	    if (cached.uri.equals(uri)) {
		return;
	    }
	}

	files.add(new CacheFile(uri, file, callback));
    }

    final class CacheFile extends FileObserver {

	public final Uri uri;
	public final File file;
	public final DocumentExporter callback;
	public long lastModified;

	public CacheFile(Uri uri, File file, DocumentExporter callback) {
	    super(file.getAbsolutePath(), CLOSE_WRITE);
	    this.uri = uri;
	    this.file = file;
	    this.callback = callback;
	    // The starting time is taken before watching begins, so a write that closes without
	    // changing it starts no upload.
	    lastModified = lastModified(file.getAbsolutePath());
	    startWatching();
	}

	final native long lastModified(String path);

	@Override
	public void onEvent(int event, String path) {
	    // FileObserver delivers events on its own thread; the time check and upload are moved to
	    // the executor so a slow upload does not hold that thread.
	    executor.execute(new Runnable() {

		// Shared by every toast posted during one run, so each new toast cancels the one before
		// it.
		Toast toast;

		@Override
		public void run() {
		    long currentModified = lastModified(file.getAbsolutePath());
		    if (currentModified != lastModified) {
			handler.post(new Runnable() {
			    @Override
			    public void run() {
				if (toast != null) {
				    toast.cancel();
				}
				toast = Toast.makeText(context, ResourceIds.StringRes.synchronizing, Toast.LENGTH_SHORT);
				toast.show();
			    }
			});
			try {
			    callback.uploadLocalCopy(uri, file, new ProgressListener() {

				@Override
				public void onProgress(final long cur, final long total) {
				    handler.post(new Runnable() {
					@Override
					public void run() {
					    if (toast != null) {
						toast.cancel();
					    }
					    toast = Toast.makeText(context, context.getString(ResourceIds.StringRes.synchronizing) + " "
						    + cur + " / " + total, Toast.LENGTH_SHORT);
					    toast.show();
					}
				    });
				}
			    });

			    // Set only after a successful upload. After an IOException the old value stays, so
			    // the next closed write still sees a change and retries.
			    lastModified = currentModified;
			    handler.post(new Runnable() {
				@Override
				public void run() {
				    if (toast != null) {
					toast.cancel();
				    }
				    toast = Toast.makeText(context, ResourceIds.StringRes.success, Toast.LENGTH_SHORT);
				    toast.show();
				}
			    });
			} catch (IOException e) {
			    handler.post(new Runnable() {
				@Override
				public void run() {
				    if (toast != null) {
					toast.cancel();
				    }
				    toast = Toast.makeText(context, ResourceIds.StringRes.failed, Toast.LENGTH_SHORT);
				    toast.show();
				}
			    });

			}

		    }
		}
	    });

	}

    }

}
