/*
 * Defines a Binder interface through which a client registers an IWindowManagerListener, with
 * optional Settings, or unregisters it. A service subclasses WindowManagerStub and implements the
 * two calls. A client turns the service's IBinder into an IWindowManager with asInterface, getting
 * the stub itself in-process or a WindowManagerProxy otherwise. The proxy writes each call into a
 * Parcel under code 1 or 2, and the stub's onTransact reads it back in the same order, so both
 * sides must change together.
 */
package org.bratedex.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import like.android.Settings;

public interface IWindowManager extends IInterface {

	public void registerListener(Settings settings, IWindowManagerListener listener) throws RemoteException;

	public void unregisterListener(IWindowManagerListener listener) throws RemoteException;

	public static abstract class WindowManagerStub extends Binder implements IWindowManager {
		public WindowManagerStub() {
			// Attaching this object under the descriptor lets queryLocalInterface in asInterface
			// hand back the stub directly when caller and service share a process.
			attachInterface(this, "org.x.android.IWindowManager");
		}

		public static IWindowManager asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			final IInterface iInterface = obj.queryLocalInterface("org.x.android.IWindowManager");
			if (iInterface != null && iInterface instanceof IWindowManager) {
				return (IWindowManager) iInterface;
			}
			// A binder from another process gets a proxy that marshals each call through transact.
			return new WindowManagerProxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString("org.x.android.IWindowManager");
					return true;
				}
				case 1: {
					data.enforceInterface("org.x.android.IWindowManager");
					// The leading int is a presence flag: 0 means the proxy sent a null Settings,
					// and anything else means a Settings parcel follows.
					registerListener(data.readInt() != 0 ? Settings.CREATOR.createFromParcel(data) : null,
							IWindowManagerListener.WindowManagerListenerStub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				}
				case 2: {
					data.enforceInterface("org.x.android.IWindowManager");
					unregisterListener(IWindowManagerListener.WindowManagerListenerStub.asInterface(data.readStrongBinder()));
					reply.writeNoException();
					return true;
				}
			}
			// Any other code goes to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class WindowManagerProxy implements IWindowManager {
			private IBinder remote;

			WindowManagerProxy(IBinder obj) {
				remote = obj;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public void registerListener(Settings settings, IWindowManagerListener listener)
					throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManager");
					if (settings != null) {
						_data.writeInt(1);
						settings.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					// Flags 0 makes the call two-way, so the caller blocks until the stub has run
					// registerListener and written its reply.
					remote.transact(1, _data, _reply, 0);
					// Rethrows on this side any exception the stub reported in the reply.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void unregisterListener(IWindowManagerListener listener) throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManager");
					_data.writeStrongBinder(listener != null ? listener.asBinder() : null);
					remote.transact(2, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

	}

}
