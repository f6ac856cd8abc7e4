/*
 * Runs a native window manager and keeps the remote IWindowManagerListener clients, keyed by the
 * pid each reports. run loads three native libraries, sets up the environment through
 * OfficeBootstrap with this object as the setenv target, starts the native manager, and ends the
 * process with its return code. getCurrentPid and getWorkArea answer for the first listener
 * reporting isActive, and updateTitle broadcasts to every listener.
 */
package org.bratedex.android;

import android.content.Context;
import android.os.RemoteException;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import like.android.ExtensionApplication;
import like.android.OfficeBootstrap;
import like.android.SetEnvNative;
import like.android.Settings;

public class WindowManagerNative implements SetEnvNative, Runnable {
	private final Context context;
	private final Settings settings;
	/**
	 * Keyed by each listener's getPid answer, so a second listener reporting the same pid replaces
	 * the first.
	 */
	private final Map<Integer, IWindowManagerListener> listeners = new HashMap<Integer, IWindowManagerListener>();
	private final WindowManager windowManager;

	public WindowManagerNative(Context context, Settings settings) {
		this.context = context;
		this.settings = settings;
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public void addListener(IWindowManagerListener listener) {
		try {
			// getPid is a remote call; if it fails, the error is reported and the listener is not
			// stored.
			listeners.put(listener.getPid(), listener);
		} catch (RemoteException e) {
			OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), e);
		}
	}

	/**
	 * Asks each listener, in map iteration order, whether it is active, and uses the
	 * first one that answers true. Returns 0 when none answers true or when the focused-pid call
	 * fails.
	 */
	public int getCurrentPid() {
		IWindowManagerListener listener = null;
		final Iterator<Map.Entry<Integer, IWindowManagerListener>> iterator = listeners.entrySet().iterator();
		while (iterator.hasNext()) {
			final Map.Entry<Integer, IWindowManagerListener> entry = iterator.next();
			try {
				if (entry.getValue().isActive()) {
					listener = entry.getValue();
					break;
				}
			} catch (RemoteException e) {
				// A listener whose isActive call fails is dropped through the iterator, the way a
				// HashMap allows removal during iteration.
				iterator.remove();
			}
		}
		try {
			return listener != null ? listener.getFocusedPid() : 0;
		} catch (RemoteException e) {
			return 0;
		}
	}

	public void getWorkArea(int[] rect) {
		IWindowManagerListener listener = null;
		final Iterator<Map.Entry<Integer, IWindowManagerListener>> iterator = listeners.entrySet().iterator();
		while (iterator.hasNext()) {
			final Map.Entry<Integer, IWindowManagerListener> entry = iterator.next();
			try {
				if (entry.getValue().isActive()) {
					listener = entry.getValue();
					break;
				}
			} catch (RemoteException e) {
				iterator.remove();
			}
		}
		// A listener's size is used only if it is nonzero. With no active listener, a 0 answer or
		// a failed call, the default display size fills in. For example, answers of 0 wide and 800
		// high give the display width and 800.
		int width;
		try {
			width = listener != null ? listener.getWidth() : 0;
			if (width == 0) {
				width = windowManager.getDefaultDisplay().getWidth();
			}
		} catch (RemoteException e) {
			width = windowManager.getDefaultDisplay().getWidth();
		}
		int height;
		try {
			height = listener != null ? listener.getHeight() : 0;
			if (height == 0) {
				height = windowManager.getDefaultDisplay().getHeight();
			}
		} catch (RemoteException e) {
			height = windowManager.getDefaultDisplay().getHeight();
		}
		// rect must hold at least four ints; it becomes left 0, top 0, width, height.
		rect[0] = 0;
		rect[1] = 0;
		rect[2] = width;
		rect[3] = height;
	}

	public void removeListener(IWindowManagerListener listener) {
		try {
			// Removal also asks for the pid, so a listener that can no longer answer stays in the
			// map until a failed isActive call drops it.
			listeners.remove(listener.getPid());
		} catch (RemoteException e) {
			OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), e);
		}
	}

	@Override
	public void run() {
		System.loadLibrary("stlport_shared");
		System.loadLibrary("ext_libs");
		System.loadLibrary("dwm");
		OfficeBootstrap.setEnvironment(context, settings, this);
		// The native manager runs on this thread; when startWindowManager returns, System.exit
		// ends the whole process with its code.
		System.exit(startWindowManager(new String[] { "dwm" }));
	}

	@Override
	public native int setenv(String name, String value);

	public native int startWindowManager(String args[]);
	public native void stopWindowManager();

	public void updateTitle(String title, boolean modified, boolean canSave, boolean canUndo) {
		for (final IWindowManagerListener listener : listeners.values()) {
			try {
				// A failing listener is reported but kept, so later titles are still sent to it.
				listener.updateTitle(title, modified, canSave, canUndo);
			} catch (RemoteException e) {
				OfficeBootstrap.reportError(ExtensionApplication.getInstance2(), e);
			}
		}
	}
}
