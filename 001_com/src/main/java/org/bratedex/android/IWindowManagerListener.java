/*
 * Defines the Binder callback through which a window-manager host pushes a title, a modified flag
 * and two ability flags to a client. The host also uses it to ask the client for its size, its
 * pid, a focused pid and whether it is active. WindowManagerListenerStub is the receiving side: it
 * decodes each transaction in onTransact and calls the abstract method. WindowManagerListenerProxy
 * is the calling side: it writes the interface token and arguments, then reads back an exception
 * marker and the result. Booleans travel as ints in both directions, 1 for true and 0 for false.
 */
package org.bratedex.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Codes shared by stub and proxy: 1 updateTitle, 2 getWidth, 3 getHeight, 4 getPid, 5
 * getFocusedPid, 6 isActive. These do not follow declaration order, so changing one side means
 * changing the other.
 */
public interface IWindowManagerListener extends IInterface {

	public int getHeight() throws RemoteException;

	public int getPid() throws RemoteException;

	public int getFocusedPid() throws RemoteException;

	public int getWidth() throws RemoteException;

	public boolean isActive() throws RemoteException;

	public void updateTitle(String title, boolean modified, boolean canSave, boolean canUndo)
			throws RemoteException;

	public static abstract class WindowManagerListenerStub extends Binder implements
			IWindowManagerListener {
		public WindowManagerListenerStub() {
			// The descriptor registered here is what asInterface looks up and what
			// enforceInterface checks in each case of onTransact, so every use of the string must
			// stay equal.
			attachInterface(this, "org.x.android.IWindowManagerListener");
		}

		public static IWindowManagerListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			final IInterface iInterface = obj.queryLocalInterface("org.x.android.IWindowManagerListener");
			if (iInterface != null && iInterface instanceof IWindowManagerListener) {
				return (IWindowManagerListener) iInterface;
			}
			return new WindowManagerListenerProxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// INTERFACE_TRANSACTION is answered with the descriptor, so a caller can ask which
				// interface this binder implements.
				case INTERFACE_TRANSACTION: {
					reply.writeString("org.x.android.IWindowManagerListener");
					return true;
				}
				case 1: {
					// enforceInterface checks the token the proxy wrote first and throws if it
					// names another interface.
					data.enforceInterface("org.x.android.IWindowManagerListener");
					// Java evaluates arguments left to right, so the three ints are read as
					// modified, canSave, canUndo, the order the proxy writes them.
					updateTitle(data.readString(), data.readInt() != 0, data.readInt() != 0,
							data.readInt() != 0);
					reply.writeNoException();
					return true;
				}
				case 2: {
					data.enforceInterface("org.x.android.IWindowManagerListener");
					int result = getWidth();
					// The no-exception marker goes before the result because the proxy calls
					// readException before readInt.
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case 3: {
					data.enforceInterface("org.x.android.IWindowManagerListener");
					int result = getHeight();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case 4: {
					data.enforceInterface("org.x.android.IWindowManagerListener");
					int result = getPid();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case 5: {
					data.enforceInterface("org.x.android.IWindowManagerListener");
					int result = getFocusedPid();
					reply.writeNoException();
					reply.writeInt(result);
					return true;
				}
				case 6: {
					data.enforceInterface("org.x.android.IWindowManagerListener");
					boolean flag = isActive();
					reply.writeNoException();
					// Encodes the boolean as 1 or 0; the proxy's isActive turns any nonzero value
					// back into true.
					reply.writeInt(flag ? 1 : 0);
					return true;
				}
			}
			// Any other code goes to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class WindowManagerListenerProxy implements IWindowManagerListener {
			private IBinder remote;

			WindowManagerListenerProxy(IBinder obj) {
				remote = obj;
			}

			@Override
			public int getHeight() throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManagerListener");
					// A failure in the remote getHeight arrives as the exception that
					// readException rethrows; otherwise the next int is the height.
					remote.transact(3, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getPid() throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManagerListener");
					remote.transact(4, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getFocusedPid() throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManagerListener");
					remote.transact(5, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getWidth() throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManagerListener");
					remote.transact(2, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isActive() throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManagerListener");
					remote.transact(6, _data, _reply, 0);
					_reply.readException();
					return _reply.readInt() != 0;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public IBinder asBinder() {
				// Returns the wrapped remote binder, so passing this proxy on to another call
				// sends the original remote object rather than a new one.
				return remote;
			}

			@Override
			public void updateTitle(String title, boolean modified, boolean canSave,
					boolean canUndo) throws RemoteException {
				final Parcel _data = Parcel.obtain();
				final Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("org.x.android.IWindowManagerListener");
					// This write order is the read order the stub's case 1 depends on; a null
					// title travels as a null string.
					_data.writeString(title);
					_data.writeInt(modified ? 1 : 0);
					_data.writeInt(canSave ? 1 : 0);
					_data.writeInt(canUndo ? 1 : 0);
					// The call is two-way, so the host waits until the client's updateTitle
					// returns.
					remote.transact(1, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Both parcels are recycled in finally, so they go back to the pool even when
					// transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

		}

	}

}
