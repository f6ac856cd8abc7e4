/*
 * Moves documents between Dropbox and a local cache directory. Each remote call builds a fresh
 * session from the token stored under the Uri authority, which is the account email, in the
 * "dropbox" preferences the picker fragment writes. Local copies live at
 * localRoot/<authority>/<path> and are checked to stay inside localRoot before anything is
 * created. Download streams the remote file into that copy, and upload streams it back under a
 * file lock.
 */
package com.pelrefen.dropbox;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.session.AppKeyPair;
import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.nio.channels.Channels;
import java.nio.channels.FileLock;

public class DropboxFileHandler implements DocumentExporter {

	private final SharedPreferences preferences;
	
	public DropboxFileHandler(Context context) {
		// Same preference file and keys as DropboxPickerFragment, so tokens saved at sign-in are
		// found here.
		preferences = context.getSharedPreferences("dropbox", Context.MODE_PRIVATE);
	}
	
	private File buildLocalFile(Uri uri, File localRoot) {
		return new File(localRoot, uri.getAuthority()+"/"+uri.getPath());
	}

	private static File requireInsideRoot(File target, File localRoot) throws IOException {
		// Canonical paths resolve ".." and links: with root /data/cache, target
		// /data/cache/a/../../x becomes /data/x, which lacks the prefix and throws.
		String root = new File(localRoot, "").getCanonicalPath();
		// The trailing separator stops a sibling such as /data/cache2 from passing as inside
		// /data/cache.
		String prefix = root.endsWith(File.separator) ? root : root + File.separator;
		if (!target.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("invalid file path: " + target);
		}
		return target;
	}

	@Override
	public File createLocalFile(Uri uri, File localRoot) throws IOException {
		File target = requireInsideRoot(buildLocalFile(uri, localRoot), localRoot);
		// create parent dir and file if not exists
		if (!target.getParentFile().exists()) {
			target.getParentFile().mkdirs();
		}
		if (!target.exists()) {
			target.createNewFile();
		}
		return target;
	}

	@Override
	public File downloadLocalCopy(Uri uri, File localRoot, final ProgressListener progress) throws IOException {
		// Without an authority there is no account whose token could be looked up.
		if (uri.getAuthority()==null) {
			throw new IOException("not file format: "+uri);
		}
		File target = requireInsideRoot(buildLocalFile(uri, localRoot), localRoot);
		// create parent dir if not exists
		if (!target.getParentFile().exists()) {
			target.getParentFile().mkdirs();
		}	
		// create session		
		AppKeyPair appKeys = new AppKeyPair("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
		String token = preferences.getString(uri.getAuthority(), "");
		DropboxAPI<AndroidAuthSession> session = new DropboxAPI<AndroidAuthSession>(new AndroidAuthSession(appKeys, token));
		// get access (stream and file structure)
		FileOutputStream output = new FileOutputStream(target);
		try {
			DropboxAPI.DropboxInputStream input = session.getFileStream(uri.getPath(), null);
			try {
				// read stream and record it
				byte[] buffer = new byte[1024 * 10];
				int bytes;
				while( (bytes = input.read(buffer)) != -1 ) {
					output.write(buffer, 0, bytes);
				}
				output.flush();
			} finally {
				input.close();
			}
		} catch (DropboxException e) {
			// API failures are rewrapped so callers only handle IOException.
			throw new IOException(e);
		} finally {
			output.close();
		}
		return target;
	}

	@Override
	public boolean exists(Uri uri) throws IOException {
		// create session
		AppKeyPair appKeys = new AppKeyPair("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
		String token = preferences.getString(uri.getAuthority(), "");
		DropboxAPI<AndroidAuthSession> session = new DropboxAPI<AndroidAuthSession>(new AndroidAuthSession(appKeys, token));
		// test existence
		try {
			// The false argument skips listing children; an entry flagged as deleted counts as
			// absent.
			return !session.metadata(uri.getPath(), 0, null, false, null).isDeleted;
		} catch (DropboxServerException e) {
			// A 404 means the path does not exist, so it is reported as false rather than an
			// error.
			if (e.error == HttpURLConnection.HTTP_NOT_FOUND) {
				return false;
			}
			throw new IOException(e);
		} catch (DropboxException e) {
			throw new IOException(e);
		}
	}

	@Override
	public String resolveSourceName(Uri uri, String fallback) {
		return "Dropbox";
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public void uploadLocalCopy(Uri uri, final File localFile, final ProgressListener progress) throws IOException {
		// create session
		AppKeyPair appKeys = new AppKeyPair("YOUR_DROPBOX_APP_KEY", "YOUR_DROPBOX_APP_SECRET");
		String token = preferences.getString(uri.getAuthority(), "");
		DropboxAPI<AndroidAuthSession> session = new DropboxAPI<AndroidAuthSession>(new AndroidAuthSession(appKeys, token));
		// get access (stream and file structure)
		RandomAccessFile file = new RandomAccessFile(localFile, "rw");
		try {
			// The exclusive lock keeps other lock-aware writers off the copy during the upload,
			// and it is released before the file is closed.
			FileLock lock = file.getChannel().lock();
			try {
				// The length read before streaming is passed as the upload size; progress is
				// forwarded only when a listener was given.
				session.putFileOverwrite(uri.getPath(), Channels.newInputStream(file.getChannel()), localFile.length(), new com.dropbox.client2.ProgressListener() {
					@Override
					public void onProgress(long bytes, long total) {
						if (progress!=null) progress.onProgress(bytes, total);
					}
				});
			} finally {
				lock.release();
			}
		} catch (DropboxException e) {
			throw new IOException(e);
		} finally {
			file.close();
		}		
	}

}
