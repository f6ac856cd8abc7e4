/*
 * Runs an office engine inside an Android bound service and bridges it to one client. A client
 * binds and calls openDocument on the returned binder, which records the listener, document URI,
 * read-only flag and settings, then queues run() on a single-thread executor behind the library
 * load that onCreate queued first. run() prepares the environment and working directory, builds a
 * soffice command line, and stays in startOpenOffice until the engine returns, reporting start,
 * stop and errors to the listener. Other binder calls are posted to a separate single-thread
 * scheduler, so they reach the native layer in order without waiting on the engine thread.
 * Unbinding or destroying the service ends the whole process after two seconds.
 */
package org.apache.openoffice.android;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.WindowManager;
import android.widget.Toast;

import com.pelrefen.lib.fpicker.FilePickerController;
import com.pelrefen.res.ResourceIds;
import com.sun.star.lib.unoloader.UnoClassLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import like.android.ExportException;
import like.android.ExtensionApplication;
import like.android.OfficeBootstrap;
import like.android.SetEnvNative;
import like.android.Settings;

import org.apache.openoffice.android.sal.SALNativeDispatcher;
import org.apache.openoffice.android.sfx2.SFX2Native;
import org.apache.openoffice.android.vcl.VCLNative;
import org.apache.openoffice.android.vcl.VCLNativeDispatcher;

/**
 * Implements SetEnvNative so that initNative can pass this object to
 * OfficeBootstrap.setEnvironment, and Runnable so the executor can run the engine session.
 */
public class OpenOfficeService extends Service implements SetEnvNative, Runnable {
	/**
	 * Native hook that reaches OfficeBootstrap.setEnvironment through the SetEnvNative interface.
	 */
	@Override
	public native int setenv(String key, String value);

	/**
	 * Returns an int status; initNative treats any nonzero value as a failed startup.
	 */
	public native int chdir(String workingDirectoryPath);

	/**
	 * run() treats the return of this call as the end of the session: the per-process profile is
	 * deleted and onStopped is sent only after it.
	 */
	public native void startOpenOffice(String[] args) throws IOException;
	
	/**
	 * Called by save() on the scheduler thread, never on the engine thread.
	 */
	public native void	saveSession() throws ExportException;

	/**
	 * Set in openDocument by the first client to open a document; while it is non-null, later
	 * openDocument calls are refused.
	 */
	private static OpenOfficeService instance = null;

	public static OpenOfficeService getInstance() {
		return instance;
	}

	// Ends the process when native init has not returned within 3 minutes.
	private TimerTask watchdogTask;

	/**
	 * A daemon timer, so a pending watchdog does not keep the process alive by itself.
	 */
	private final Timer timer = new Timer(true);

	/**
	 * One thread runs every binder command in the order it was posted; buttonEvent also uses it to
	 * apply a delay.
	 */
	private final ScheduledExecutorService scheduler = Executors
			.newSingleThreadScheduledExecutor();

	/**
	 * Single thread, so the library load queued in onCreate always finishes before run() begins.
	 */
	private final ExecutorService executor = Executors
			.newSingleThreadExecutor();
	
	/**
	 * Created in onCreate on the main thread; toasts and clipboard work are posted through it
	 * because they need that thread.
	 */
	private Handler	handler;

	/**
	 * Set by openDocument and cleared at the end of run(); most callers copy it into a local
	 * first, because it can become null at any time.
	 */
	private IOpenOfficeListener callback;

	/**
	 * long running task.
	 * 
	 */
	@Override
	public void run() {
		try {			
			callback.onStarted();
			// With security mode on and no license, a toast is shown but startup still continues.
			// Because of the else-if, the read-only toast is skipped whenever the security toast
			// is shown.
			if (settings.getSecurityMode() && !ExtensionApplication.getInstance2().isLicensed()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(OpenOfficeService.this.getApplicationContext(),
								getString(ResourceIds.StringRes.security_mode_message), Toast.LENGTH_LONG).show();
					}
				});				
			}
			else if (readOnly)
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(OpenOfficeService.this.getApplicationContext(),
								getString(ResourceIds.StringRes.STR_READONLYERR), Toast.LENGTH_LONG).show();
					}
				});
			// Stale lock files for the document are removed only on supported devices.
			if (ExtensionApplication.getInstance2().isSupportedDevice() && uri != null)
				OfficeBootstrap.removeLockFile(uri);
			// If the client unbound during the steps above, native init is skipped; onUnbind has
			// already started the thread that ends the process.
			if (unbound)
				return;

			// 180 * 1000 = 180000 ms, which is three minutes.
			scheduleWatchdog(180 * 1000);

			// The finally block cancels the watchdog whether init succeeds or throws, so a failure
			// reported through ExportException does not also force an exit.
			try {
				initNative(this, settings);
			} finally {
				cancelWatchdog();
			}
			
			// A second check, because an unbind can arrive while initNative is running.
			if (unbound)
				return;
			List<String> arguments = new ArrayList<String>();
			// argv[0] is the program name, so the options follow it as they would on a command
			// line.
			arguments.add("soffice");
			arguments.add("-nologo");
			arguments.add("-nolockcheck");
			arguments.add("-nofirststartwizard");
			if (ExtensionApplication.getInstance2().isSupportedDevice())
				arguments.add("-norestore");
			
			// A private URI becomes a factory switch: "private:factory/swriter" has the part
			// "factory/swriter", and dropping its first 9 characters gives "-writer". A file URI
			// passes its path, preceded by -view when read-only, and any other scheme passes the
			// full URI string. With no URI, only supported devices get a document argument,
			// test.doc on external storage.
			if (uri != null) {
				if ("private".equals(uri.getScheme()))
					arguments.add("-" + uri.getSchemeSpecificPart().substring("factory/s".length()));
				else if ("file".equals(uri.getScheme())) {
					if (readOnly)
						arguments.add("-view");
					arguments.add(uri.getPath());
				} else
					arguments.add(uri.toString());
			} else if (ExtensionApplication.getInstance2().isSupportedDevice())
				arguments.add(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.doc");

			// The configuration file chosen depends on security mode, and it is handed to the
			// engine as INIFILENAME.
			File configFile = OfficeBootstrap.getConfigFile(this, settings.getSecurityMode());
			arguments.add("-env:INIFILENAME=file://" + configFile.getAbsolutePath());
			File userInstallation = null;
			// In rotate mode, outside security mode, each process gets its own user profile
			// directory under the temp dir, named by pid (for example .../12345).
			if (settings.getRotateMode() && !settings.getSecurityMode()) {
				userInstallation = new File(OfficeBootstrap.getTempDir(this, settings.getSecurityMode()), String.valueOf(android.os.Process.myPid()));
				arguments.add("-env:UserInstallation=file://" + userInstallation.getAbsolutePath());
			}
			String[] argv = new String[arguments.size()];
			arguments.toArray(argv);

			startOpenOffice(argv);
			
			// This is reached only when startOpenOffice returns normally; if it throws, the
			// profile directory is left in place.
			if (userInstallation != null)
				OfficeBootstrap.deleteRecursively(userInstallation);

			callback.onStopped();
		} catch (ExportException e) {
			// Each catch reports the error locally and forwards its message to the client. If that
			// forwarding fails too, the nested RemoteException is also reported.
			OfficeBootstrap.reportError(getApplication(), e);
			try {
				callback.onMessage(e.getMessage());
			} catch (RemoteException nested) {
				OfficeBootstrap.reportError(getApplication(), nested);
			}
		} catch (RemoteException e) {
			OfficeBootstrap.reportError(getApplication(), e);
			try {
				callback.onMessage(e.getMessage());
			} catch (RemoteException nested) {
				OfficeBootstrap.reportError(getApplication(), nested);
			}
		} catch (IOException e) {
			OfficeBootstrap.reportError(getApplication(), e);
			try {
				callback.onMessage(e.getMessage());
			} catch (RemoteException nested) {
				OfficeBootstrap.reportError(getApplication(), nested);
			}
		} catch (Throwable e) {
			// Throwable covers runtime exceptions and errors as well, so no failure escapes into
			// the executor thread.
			OfficeBootstrap.reportError(getApplication(), e);
			try {
				callback.onMessage(e.getMessage());
			} catch (RemoteException nested) {
				OfficeBootstrap.reportError(getApplication(), nested);
			}
		}
		// Cleared after both success and failure, so later notify calls do nothing and a late
		// watchdog sends no message.
		callback = null;
	}

	/**
	 * Any pending task is replaced first, so at most one watchdog runs. When it fires, it tries to
	 * tell the client and then calls System.exit(0) even if that message fails.
	 */
	private void scheduleWatchdog(final long delay) {
		if (watchdogTask != null) {
			watchdogTask.cancel();
			watchdogTask = null;
		}
		watchdogTask = new TimerTask() {
			public void run() {
				try {
					if (callback != null) {
						callback.onMessage("watchdog error");
					}
				} catch (Throwable ignore) {
				}
				System.exit(0);
			}
		};
		timer.schedule(watchdogTask, delay);
	}

	private void cancelWatchdog() {
		if (watchdogTask != null) {
			watchdogTask.cancel();
			watchdogTask = null;
		}
	}

	/*
	 * Prepare UnoClassLoader.
	 * 
	 */
	private void initNative(final Context context, final Settings settings) throws ExportException {
		// Passing this lets OfficeBootstrap set variables through the native setenv.
		OfficeBootstrap.setEnvironment(context, settings, this);

		// The working directory must be the program directory that AOO_PROGRAM_PATH names. A nonzero result
		// ends startup with an ExportException, which run() reports to the client.
		int result = chdir(OfficeBootstrap.getFilesRoot(context).getAbsolutePath() + "/4/program");
		if (result != 0) {
			throw new ExportException("native init error: code=" + result);
		}

		// config UnoClassLoader
		UnoClassLoader.setClassLoader(context.getClassLoader());
		// The private "dex" directory is where UnoClassLoader gets its temp dir.
		UnoClassLoader.setTempDir(context.getDir("dex", Context.MODE_PRIVATE));
		UnoClassLoader.setLibDir(OfficeBootstrap.getNativeLibDir(context));
	}

	private Settings	settings;
	private boolean readOnly;
	
	/**
	 * pickFile waits on this monitor, and setFilePicker stores the result and wakes it.
	 */
	private final Object lock = new Object();

	private FilePickerController pickerResult;

	/**
	 * Set by onUnbind on a binder thread and read by run() on the executor thread.
	 */
	private boolean	unbound = false;

	/**
	 * Blocks the calling thread until a client calls setFilePicker, then returns that controller.
	 * It returns null when there is no listener or when the call to the listener or the wait
	 * fails. Because the lock is held from clearing the result until wait() releases it,
	 * setFilePicker, which needs the same lock, cannot set the result before this thread is
	 * waiting.
	 */
	public FilePickerController pickFile(FilePickerController picker) {
		IOpenOfficeListener listener = callback;
		if (listener != null) {
			try {
				synchronized (lock) {
					pickerResult = null;
					listener.onFilePicked(picker);
					lock.wait();
					return pickerResult;
				}
			} catch (RemoteException e) {
				OfficeBootstrap.reportError(getApplication(), e);
			} catch (InterruptedException e) {
				OfficeBootstrap.reportError(getApplication(), e);
			}
		}
		return null;
	}
	
	/**
	 * Forwards shape as a pointer change; with no listener it does nothing.
	 */
	public void notifyProgress(int shape) {
		if (callback != null) {
			try {
				callback.onPointerChanged(shape);
			} catch (RemoteException e) {
				OfficeBootstrap.reportError(getApplication(), e);
			}
		}
	}

	private Uri	uri;
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void	copyToClipboard(final String text) {		
		if (!settings.getSecurityMode() && Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
			handler.post(new Runnable() {
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void run() {
					ClipboardManager clipboard = (ClipboardManager) OpenOfficeService.this.getSystemService(Context.CLIPBOARD_SERVICE);
					if (!clipboard.hasText() || !clipboard.getText().toString().equals(text))
						try {
							clipboard.setText(text);
						}
						catch (Throwable e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
				}
			});
		}
	}

	/**
	 * Forwards the open event to the listener, if there is one.
	 */
	public void notifyEvent(String url, String path) {
		IOpenOfficeListener listener = callback;
		if (listener != null) {
			try {
				listener.onOpen(url, path);
			} catch (RemoteException e) {
				OfficeBootstrap.reportError(getApplication(), e);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void notifyEventWithArgs(String event, String arg, int number, long time) {
		IOpenOfficeListener listener = callback;
		if (listener != null) {
			try {
				listener.onDocumentEvent(event, arg, number, time);
			} catch (RemoteException e) {
				OfficeBootstrap.reportError(getApplication(), e);
			}
		}
		
		if (!settings.getSecurityMode() && event.equals("aoo.android.event.SET_SPLASH_PROGRESS") && 40 == number && Build.VERSION_CODES.HONEYCOMB <= Build.VERSION.SDK_INT) {
			handler.post(new Runnable() {
				@TargetApi(Build.VERSION_CODES.HONEYCOMB)
				@Override
				public void run() {
					final ClipboardManager clipboard = (ClipboardManager) OpenOfficeService.this.getSystemService(Context.CLIPBOARD_SERVICE);
					if (clipboard.hasText()) {
						String str = clipboard.getText().toString();
						if (!str.equals(VCLNativeDispatcher.getLastClipboardText()))
							try {
								VCLNative.setClipboardText(str);
							}
							catch (ExportException e) {
								OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
							}
					}
					clipboard.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {
						@Override
						public void onPrimaryClipChanged() {
							if (clipboard.hasText()) {
								String str = clipboard.getText().toString();
								if (!str.equals(VCLNativeDispatcher.getLastClipboardText()))
									try {
										VCLNative.setClipboardText(str);
									}
									catch (ExportException e) {
										OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
									}
							}
						}
					});
				}
			});
		}
	}

	/**
	 * The listener's width wins unless it is 0. A value of 0, no listener, or a RemoteException
	 * falls back to the default display width, so a client that returns 0 on a 1080-pixel-wide
	 * screen yields 1080.
	 */
	public int getDisplayWidth() {
		int result;
		try {
			if (callback != null) {
				result = callback.getDisplayWidth();
				if (result != 0)
					return result;
			}
		} catch (RemoteException e) {
			OfficeBootstrap.reportError(getApplication(), e);
		}
		result = ((WindowManager) getSystemService(Service.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
		return result;
	}

	/**
	 * Same rule as getDisplayWidth, applied to the height.
	 */
	public int getDisplayHeight() {
		int result;
		try {
			if (callback != null) {
				result = callback.getDisplayHeight();
				if (result != 0) {
					return result;
				}
			}
		} catch (RemoteException e) {
			OfficeBootstrap.reportError(getApplication(), e);
		}
		result = ((WindowManager) getSystemService(Service.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		return result;
	}

	@Override
	public IBinder	onBind(Intent intent) {
		// Each bind returns a new stub, but every stub works on the same service fields.
		return new IOpenOffice.Stub() {

			@Override
			public boolean isReady() throws RemoteException {
				return true;
			}

			@Override
			public int getProcessId() throws RemoteException {
				// The pid of this service process.
				return android.os.Process.myPid();
			}

			@Override
			public void openDocument(Uri uri, final boolean readOnly, final Settings settings, final IOpenOfficeListener callback) throws RemoteException {				
				if (settings.getEnableDebugLog()) {
					SALNativeDispatcher.setLogFile(OfficeBootstrap.getInfoFile(OpenOfficeService.this));	
				}
				
				// A second request is told another process is running, and the process exits 10
				// seconds later from a daemon thread.
				if (instance != null) {
					callback.onMessage("other process is running");
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Thread.sleep(10000);
							}
							catch (InterruptedException e) {
								OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
							}
							System.exit(0);
						}
					});
					thread.setDaemon(true);
					thread.start();
				} else {
					// Every field is assigned before execute(), so run() sees them on the executor
					// thread.
					instance = OpenOfficeService.this;
					OpenOfficeService.this.callback = callback;
					OpenOfficeService.this.uri = uri;
					OpenOfficeService.this.readOnly = readOnly;
					OpenOfficeService.this.settings = settings;
					ExtensionApplication.getInstance2().setSettings(settings);
					executor.execute(OpenOfficeService.this);
				}
			}

			@Override
			public void setFocusOnCurrent() throws RemoteException {
				// Binder methods that drive the engine queue their work on the scheduler and
				// return at once. Errors are reported locally, not to the client.
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.setFocusOnCurrent();
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});
			}

			@Override
			public void save() throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							saveSession();
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});
			}

			@Override
			public void queryDispatch(final String command) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.queryDispatch(command);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});					
			}

			@Override
			public void export(final String url, final String filterName) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.export(url, filterName);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});			
			}

			@Override
			public void postPageCount() throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.postPageCount();
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});						
			}

			@Override
			public void setFilePicker(final FilePickerController picker) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						synchronized (lock) {
							// Runs on the scheduler, so the result reaches pickFile only after the
							// commands queued before it.
							pickerResult = picker;
							lock.notifyAll();
						}
					}
				});
			}

			@Override
			public void keyEvent(final int keyCode, final boolean down, final int modifiers) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.keyEvent(keyCode, down, modifiers);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});						
			}

			@Override
			public void setScale(final float scale) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.setScaleFactor(scale);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});						
			}

			@Override
			public void motionEvent(final int x, final int y) throws RemoteException {	
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.motionEvent(x, y);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});			
			}

			@Override
			public void moveVisArea(final int x, final int y, final int dx, final int dy) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							// Only dx and dy are used; x and y are ignored. The move is followed
							// by a press and a release of button 6.
							SFX2Native.moveVisArea(dx, dy);
							VCLNative.buttonEvent(6, true, 0);
							VCLNative.buttonEvent(6, false, 0);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});						
			}

			@Override
			public void buttonEvent(final int button, final boolean down, final int modifiers, long delay) throws RemoteException {
				// The delay is in milliseconds, and commands queued meanwhile run before this one.
				scheduler.schedule(new Runnable() {
					public void run() {
						try {
							VCLNative.buttonEvent(button, down, modifiers);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				}, delay, TimeUnit.MILLISECONDS);							
			}

			@Override
			public void commitText(final String text, final int newCursorPosition) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.commitText(text, newCursorPosition);
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});									
			}

			@Override
			public void setComposingText(final String text, final int newCursorPosition) throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.setComposingText(text, newCursorPosition);
						} catch (ExportException 
								e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});									
			}

			@Override
			public void quit() throws RemoteException {
				scheduler.execute(new Runnable() {
					public void run() {
						try {
							VCLNative.quit();
						} catch (ExportException e) {
							OfficeBootstrap.reportError(OpenOfficeService.this.getApplication(), e);
						}
					}
				});				
			}

		};
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onCreate() {
		super.onCreate();
		
		// A Handler created here is tied to the main thread's looper, so posted work runs on the
		// UI thread.
		handler = new Handler();
		
		final ExtensionApplication application = ExtensionApplication.getInstance2();
		application.setService(this);
		
		// This is queued before any run(), so the libraries are loaded before native init.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				OfficeBootstrap.loadOfficeLibraries();
			}
		});		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		// The process ends two seconds after destruction, which gives pending work a short time to
		// finish.
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(2000);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.exit(0);				
			}
		}).start();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {		
		// START_NOT_STICKY means Android does not recreate the service after it kills it.
		return START_NOT_STICKY;
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		// The flag is set first so that run() stops at its next check, and then the process ends
		// after two seconds.
		unbound = true;
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(2000);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.exit(0);				
			}
		}).start();
		return super.onUnbind(intent);
	}

}
