package org.apache.openoffice.android.sfx2;

import like.android.ExportException;

/**
 * Document-frame calls into the office engine.
 */
public class SFX2Native {
	/**
	 * Moves the document's visible area by the given pixel offsets (panning).
	 */
	public static native void moveVisArea(int dx, int dy) throws ExportException;
}
