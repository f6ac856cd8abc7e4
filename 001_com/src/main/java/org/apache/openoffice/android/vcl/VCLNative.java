/*
 * Declares static native entry points for feeding input (buttons, keys, motion, text composition,
 * scrolling), commands, properties, scale, clipboard text and export requests to native code, and
 * for querying its state. Most declare ExportException; isInExecute, isInMain, isShutDown,
 * setProperty and setScrollDelta declare none.
 */
package org.apache.openoffice.android.vcl;

import like.android.ExportException;

/**
 * Each method needs its native implementation loaded before the first call, otherwise the JVM
 * throws UnsatisfiedLinkError.
 */
public class VCLNative {
	static public native void buttonEvent(int button, boolean pressed, int modifiers) throws ExportException;
	static public native void commitText(String text, int newCursorPosition) throws ExportException;
	static public native void setComposingText(String text, int newCursorPosition) throws ExportException;
	static public native void export(String url, String as) throws ExportException;
	static public native boolean isInExecute();
	static public native boolean isInMain();
	static public native boolean isShutDown();
	static public native void keyEvent(int keyCode, boolean pressed, int modifiers) throws ExportException;
	static public native void motionEvent(int x, int y) throws ExportException;
	static public native void postPageCount() throws ExportException;
	static public native void queryDispatch(String command) throws ExportException;
	static public native void quit() throws ExportException;
	static public native void setClipboardText(String plainText) throws ExportException;
	static public native void setFocusOnCurrent() throws ExportException;
	static public native void setProperty(String commandURL, String property, String value);
	static public native void setScaleFactor(float scaleFactor) throws ExportException;
	static public native void setScrollDelta(int x, int y);
}
