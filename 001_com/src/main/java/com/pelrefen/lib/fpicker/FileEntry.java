package com.pelrefen.lib.fpicker;

import android.net.Uri;

/**
 * The Interface FileEntry. Represents a file or directory in a directory
 *         tree.
 */
public interface FileEntry {

	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */
	public String getName();

	/**
	 * Gets the MIME type.
	 * 
	 * @return the MIME type, or null when unknown
	 */
	public String getMimeType();

	/**
	 * Checks if this entry is a directory.
	 * 
	 * @return true, if is directory
	 */
	public boolean isDirectory();

	/**
	 * Gets the entry URI.
	 * 
	 * @return the URI
	 */
	public Uri getUri();
}
