// Small working stand-in for the Dropbox client library (progress listener), backed by a local folder.
package com.dropbox.client2;

public abstract class ProgressListener {
	/**
	 * This class has no progressInterval, which the library's listener uses to space out
	 * onProgress calls.
	 */
	public abstract void onProgress(long bytes, long total);
}
