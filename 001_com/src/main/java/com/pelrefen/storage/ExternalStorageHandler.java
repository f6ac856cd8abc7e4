/*
 * Handler for plain files on external storage that answers only existence and source-name queries.
 * The copy and upload methods throw Error, and isAvailable reports false.
 */
package com.pelrefen.storage;

import android.net.Uri;
import android.os.Environment;

import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.ProgressListener;

import java.io.File;

public class ExternalStorageHandler implements DocumentExporter {

	@Override
	public File createLocalFile(Uri uri, File localRoot) {
		throw new Error("invalid method call");
	}

	@Override
	public File downloadLocalCopy(Uri uri, File localRoot, ProgressListener progress) {
		throw new Error("invalid method call");
	}
	
	@Override
	public String resolveSourceName(Uri uri, String fallback) {
		String path = uri.getPath();
		// For a path like <external>/Android/data/com.x/files/a.pdf this returns "com.x". Paths
		// outside the external storage root, outside Android/data, or with no '/' after the
		// package name all fall back.
		if(path!=null&&path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())){
			// For a path like <external>/Android/data/com.x/files/a.pdf this returns "com.x". Any
			// other path returns fallback.
			int dataPos = path.indexOf("/Android/data/");
			int posStart = dataPos+"/Android/data/".length();
			if (dataPos!=-1&&path.indexOf('/', posStart)!=-1) {
				return path.substring(posStart, path.indexOf('/', posStart));
			}
		}
		return fallback;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public boolean exists(Uri uri) {
		// Checks the Uri path directly on the file system.
		File f = new File(uri.getPath());
		return f.exists();
	}
	
	@Override
	public void uploadLocalCopy(Uri uri, File localFile, ProgressListener progress) {
		throw new Error("invalid method call");
	}

}
