package com.pelrefen.storage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.ProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.nio.channels.FileLock;

/**
 * Copies content-provider documents into a local mirror tree under a given root, and writes local
 * copies back through the provider.
 */
public class ContentUriHandler implements DocumentExporter {

	private final Context context;
	
	public ContentUriHandler(Context context) {
		this.context = context;
	}
	
	private File buildLocalFile(Uri uri, File localRoot) {
		String localPath = resolveSourceName(uri, null) + "/"
				+ Uri.decode(uri.toString()).substring("content://".length())
				+ "/"
				+ queryDisplayName(uri, null);
		return new File(localRoot, localPath);
	}
	
	/**
	 * Rejects any target whose canonical path is not strictly below the canonical root, so ".."
	 * segments in the decoded URI cannot place files outside it.
	 */
	private static File requireInsideRoot(File target, File localRoot) throws IOException {
		String root = new File(localRoot, "").getCanonicalPath();
		// The trailing separator stops a sibling such as /data/root2 from matching the root
		// /data/root.
		String prefix = root.endsWith(File.separator) ? root : root + File.separator;
		if (!target.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("invalid file path: " + target);
		}
		return target;
	}
	
	@Override
	public File createLocalFile(Uri uri, File localRoot) throws IOException {
		// Only creates an empty file here. An existing file keeps its content.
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
	public File downloadLocalCopy(Uri uri, File localRoot, ProgressListener progress) throws IOException {
		File target = requireInsideRoot(buildLocalFile(uri, localRoot), localRoot);
		// create parent dir if not exists
		if (!target.getParentFile().exists()) {
			target.getParentFile().mkdirs();
		}	
		// FileOutputStream truncates the target first, then the content is copied in 10 KB chunks.
		InputStream input = context.getContentResolver().openInputStream(uri);
		try {
			FileOutputStream output = new FileOutputStream(target);
			try {
				// read stream and record it
				byte[] buffer = new byte[1024 * 10];
				int bytes;
				while( (bytes = input.read(buffer)) != -1 ) {
					output.write(buffer, 0, bytes);
				}
				output.flush();
			} finally {
				// Both streams are closed even when the copy fails, output first.
				output.close();
			}
		} finally {
			input.close();
		}
		return target;
	}

	@Override
	public boolean exists(Uri uri) {
		return false;
	}
	
	@Override
	public String resolveSourceName(Uri fileUri, String fallback) {
		PackageManager packageManager = context.getPackageManager();
		// The package of the app owning the authority names the top folder. Returns fallback when
		// no provider matches.
		ProviderInfo provider = packageManager.resolveContentProvider(fileUri.getAuthority(), 0);
		if (provider != null) {
			return provider.packageName;
		}
		return fallback;
	}

	/**
	 * Returns DISPLAY_NAME from the first row, or fallback when there is no cursor, no row or no
	 * such column.
	 */
	public String queryDisplayName(Uri uri, String fallback) {
		// get query information
		Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
					if (nameIndex != -1) {
						return cursor.getString(nameIndex);
					}
				}
			} finally {
				cursor.close();
			}
		}
		return fallback; 
	}
	
	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public void uploadLocalCopy(Uri uri, File localFile, ProgressListener progress) throws IOException {
		// get access (stream and file structure)
		// "wt": a provider may leave "w" untruncated, which would keep the old tail after a shorter copy.
		OutputStream output = context.getContentResolver().openOutputStream(uri, "wt");
		try {
			RandomAccessFile file = new RandomAccessFile(localFile, "rw");
			try {
				// An exclusive lock is held for the whole upload. It is released before the file
				// is closed, because releasing a lock on a closed channel throws.
				FileLock lock = file.getChannel().lock();
				try {
					// read stream and record it
					long size = localFile.length();
					byte[] buffer = new byte[1024 * 10];
					int bytes;
					// Size is read once before copying, and progress is reported only as 0 of
					// size.
					if (progress!=null) progress.onProgress(0, size);
					InputStream input = Channels.newInputStream(file.getChannel());
					while( (bytes = input.read(buffer)) != -1 ) {
						output.write(buffer, 0, bytes);
					}
					output.flush();
				} finally {
					lock.release();
				}
			} finally {
				file.close();
			}
		} finally {
			output.close();
		}				
	}

}
