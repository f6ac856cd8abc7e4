/*
 * Loads a list of FileEntry objects in the background and manages the life of the last result.
 * Subclasses free any list through releaseResults once it is no longer needed. The framework's
 * deliverResult and onCanceled are routed to typed methods. A delivered list is cached and passed
 * on only while the loader is started, and the previously cached list is then released. Starting
 * hands back the cache at once and reloads when the content changed or nothing is cached; reset
 * stops loading and frees the cache.
 */
package com.pelrefen.lib.fpicker;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.util.List;

/**
 * Base loader for lists of file entries.
 */
public abstract class FileListLoader extends AsyncTaskLoader {

	/** The cached results. */
	private List<FileEntry> cachedResults;

	public FileListLoader(Context context) {
		super(context);
	}

	/**
	 * Release results of the loader
	 * @param results
	 */
	protected abstract void releaseResults(List<FileEntry> results);

	/**
	 * Get a loading error
	 * @return Throwable exception or null
	 */
	public abstract Throwable getError();

	/**
	 * Delivers the results.
	 * @param results the results
	 */
	public void deliverResults(List<FileEntry> results) {
		if (isReset()) {
			// An async query came in while the loader is stopped. We
			// don't need the result.
			releaseResults(results);
		} else {
			List<FileEntry> oldResults = cachedResults;
			cachedResults = results;

			if (isStarted()) {
				super.deliverResult(results);
			}

			// Invalidate the old results if needed
			if (oldResults != null && oldResults != results) {
				// The identity check matters when onStartLoading re-delivers the cached list. Old
				// and new are then the same object, and releasing it would free the list just
				// handed out.
				releaseResults(oldResults);
			}
		}
	}
	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * android.content.Loader#deliverResult(java.lang.Object)
	 */
	@Override
	public void deliverResult(Object results) {
		deliverResults((List<FileEntry>)results);
	}

	/* (non-Javadoc)
	 * @see android.content.Loader#onCanceled(java.lang.Object)
	 */
	@Override
	public void onCanceled(Object results) {
		handleCancel((List<FileEntry>)results);
	}

	/**
	 * Handle a request to cancel a load.
	 *
	 * @param results
	 *            the results
	 */
	public void handleCancel(List<FileEntry> results) {
		super.onCanceled(results);
		releaseResults(results);
	}

	/* (non-Javadoc)
	 * @see android.content.Loader#onReset()
	 */
	@Override
	protected void onReset()
	{
		onStopLoading(); // Ensure the loader has been stopped.
		// At this point we can release the cached results
		if (cachedResults != null) {
			releaseResults(cachedResults);
			cachedResults = null;
		}
	}

	/**
	 * Handles a request to start the Loader.
	 */
	@Override
	protected void onStartLoading() {
		if (cachedResults != null) {
			deliverResults(cachedResults);
		}
		if (takeContentChanged() || cachedResults == null) {
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		// Attempt to cancel the current load task if possible.
		cancelLoad();
	}
}
