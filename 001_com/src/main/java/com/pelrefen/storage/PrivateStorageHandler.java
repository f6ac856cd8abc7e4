/*
 * Handler for app-private storage that only names its source and reports itself unavailable. Every
 * copy, upload and existence call throws Error, so callers must not route those here.
 */
package com.pelrefen.storage;

import android.net.Uri;

import com.pelrefen.lib.DocumentExporter;
import com.pelrefen.lib.ProgressListener;

import java.io.File;

public class PrivateStorageHandler implements DocumentExporter {

	@Override
	public File createLocalFile(Uri uri, File localRoot) {
		throw new Error("invalid method call");
	}
	
	@Override
	public File downloadLocalCopy(Uri uri, File localRoot, ProgressListener progress) {
		throw new Error("invalid method call");
	}

	@Override
	public boolean exists(Uri uri) {
		throw new Error("invalid method call");
	}
	
	@Override
	public String resolveSourceName(Uri uri, String fallback) {
		// The Uri and fallback are ignored; the name is fixed.
		return "private";
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public void uploadLocalCopy(Uri uri, File localFile, ProgressListener progress) {
		throw new Error("invalid method call");
	}

}
