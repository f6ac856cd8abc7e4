package org.bratedex.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import like.android.Settings;
import org.bratedex.android.IWindowManager.WindowManagerStub;

public class WindowManagerService extends Service {
	private WindowManagerNative windowManagerNative;

	@Override
	public IBinder onBind(Intent intent) {
		return new WindowManagerStub() {

			@Override
			public void registerListener(Settings settings, IWindowManagerListener listener) {
				// Only the first registration creates and starts the native manager, so only its
				// Settings are used. Later registrations just add their listener. Binder threads
				// and onDestroy take turns on the service.
				synchronized (WindowManagerService.this) {
					if (windowManagerNative == null) {
						windowManagerNative = new WindowManagerNative(WindowManagerService.this, settings);
						// The first listener is in before the manager starts, so it gets the first title.
						windowManagerNative.addListener(listener);
						final Thread thread = new Thread(windowManagerNative);
						// Daemon, so this thread alone does not keep the process alive.
						thread.setDaemon(true);
						thread.start();
					} else {
						windowManagerNative.addListener(listener);
					}
				}
			}

			@Override
			public void unregisterListener(IWindowManagerListener listener) {
				synchronized (WindowManagerService.this) {
					if (windowManagerNative != null) {
						windowManagerNative.removeListener(listener);
					}
				}
			}
		};
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public synchronized void onDestroy() {
		super.onDestroy();
		if (windowManagerNative != null) {
			windowManagerNative.stopWindowManager();
			// Cleared so that a later registration starts a fresh native manager.
			windowManagerNative = null;
		}
	}
}
