/*
 * Stores install records in a SQLite table and unpacks zip archives written to it through
 * openFile. Each openFile call makes a pipe, returns its write end to the caller and queues a task
 * that reads the other end. The task copies the stream to a temporary file, extracts every entry
 * below the app's files root and then deletes the temporary file. Because the executor has a
 * single thread, extractions run one at a time in the order the files were opened.
 */
package com.pelrefen.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import like.android.OfficeBootstrap;

public class ExtensionProvider extends ContentProvider {

	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private InstallDatabaseHelper dbHelper;

	private class ZipExtractTask implements Runnable {

		final InputStream input;

		ZipExtractTask(InputStream input) {
			this.input = input;
		}

		@Override
		public void run() {
			// The whole stream is spooled to disk first and only then opened as a zip. Extraction
			// therefore begins only after the writer closes its end of the pipe.
			File tmp = OfficeBootstrap.createRandomFile(getContext(), "zip", false);
			File dir = OfficeBootstrap.getFilesRoot(getContext());
			OutputStream output;
			try {
				output = new FileOutputStream(tmp);
				try {
					byte buf[] = new byte[10140];
					int len;
					while ((len = input.read(buf)) != -1) {
						output.write(buf, 0, len);
					}
					output.flush();
				} finally {
					output.close();
				}
				ZipInputStream zip = new ZipInputStream(new FileInputStream(tmp));
				try {
					byte buf[] = new byte[256*1024];
					ZipEntry e;
					while ((e = zip.getNextEntry()) != null) {
						File file = new File(dir, e.getName());
						// skip entries that would be extracted outside the target directory
						if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
							continue;
						}
						if(e.isDirectory()) {
							file.mkdirs();
						} else {
							file.getParentFile().mkdirs();
							int len;
							output = new BufferedOutputStream(new FileOutputStream(file));
							try {
								while ((len = zip.read(buf)) != -1) {
									output.write(buf, 0, len);
									output.flush();
								}
							} finally {
								output.close();
							}
						}
					}
				} finally {
					zip.close();
				}
			} catch (FileNotFoundException _e) {
				// Any failure ends the task silently, while the finally block still closes the
				// pipe end and deletes the temporary file.
				;
			} catch (IOException _e) {
				;
			} catch (SecurityException e) {
				;
			} finally {
				try {
					input.close();
				} catch (IOException _e) {
					;
				}
				tmp.delete();
			}
		}
	}

	@Override
	public boolean onCreate() {
		dbHelper = new InstallDatabaseHelper(getContext());
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		db.insert(InstallDatabaseHelper.TABLE, null, values);
		// Every insert is followed by this broadcast. The URI argument is not used, and null is
		// returned instead of a row URI.
		Intent i = new Intent("aoo.android.ACTION_EXTENSION_INSTALLED");
		getContext().sendBroadcast(i);
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.delete(InstallDatabaseHelper.TABLE, selection, selectionArgs);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Queries also open the database writable, which creates the table on first use if it does
		// not exist yet.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.query(InstallDatabaseHelper.TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		return db.update(InstallDatabaseHelper.TABLE, values, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.content.ContentProvider#openFile(android.net.Uri, java.lang.String)
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) {
		try {
			ParcelFileDescriptor fds[] = ParcelFileDescriptor.createPipe();
			ParcelFileDescriptor.AutoCloseInputStream input = new ParcelFileDescriptor.AutoCloseInputStream(fds[0]);
			executor.execute(new ZipExtractTask(input));
			// The caller writes the archive into this end. The URI and mode are ignored, and a
			// failure to create the pipe surfaces as a SecurityException.
			return fds[1];
		} catch (IOException e) {
			throw new SecurityException(e);
		}
	}
}
