/*
 * Declares native entry points: static calls that draw a Bitmap, an int pixel buffer or a Surface
 * at an x, y position, plus setenv and startXServer.
 */
package org.bratedex.android;

import android.graphics.Bitmap;
import android.view.Surface;

import like.android.SetEnvNative;

public class XServerNative implements SetEnvNative {

	public static native int drawBitmap(Bitmap bitmap, int x, int y);
	public static native int drawFrameBuffer(int[] buffer, int x, int y, int width, int height);
	public static native int drawSurfaceView(Surface surface, int x, int y);

	@Override
	public native int setenv(String name, String value);

	public native int startXServer(String []args, String []env);
}
