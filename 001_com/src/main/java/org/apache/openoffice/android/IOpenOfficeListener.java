/*
 * Defines the callbacks an office service makes on its client over Binder, with both ends. The
 * service wraps the listener binder it received through asInterface. Each proxy method writes the
 * interface token and arguments, transacts with its fixed code and reads an int reply. The
 * client's Stub subclass reads the arguments back in the same order in onTransact and runs its
 * implementation, and two calls return values: the display width and height.
 */
package org.apache.openoffice.android;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelrefen.lib.fpicker.FilePickerController;

/**
 * Binder interface through which an office service reports to its client. Stub and proxy must
 * agree on the descriptor string and on the codes, 1 to 9 in declaration order.
 */
public interface IOpenOfficeListener extends IInterface {

	public void onStarted() throws RemoteException;

	public void onPointerChanged(int shape) throws RemoteException;

	public void onFilePicked(FilePickerController controller) throws RemoteException;

	public void onMessage(String message) throws RemoteException;

	public void onOpen(String url, String path) throws RemoteException;

	public void onDocumentEvent(String name, String value, int number, long time) throws RemoteException;

	public void onStopped() throws RemoteException;

	public int getDisplayWidth() throws RemoteException;

	public int getDisplayHeight() throws RemoteException;

	public static abstract class Stub extends Binder implements IOpenOfficeListener {
		/**
		 * Written as the token of every call, checked by enforceInterface and returned for
		 * INTERFACE_TRANSACTION.
		 */
		static final String DESCRIPTOR = "org.apache.openoffice.android.IOpenOfficeListener";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null. A binder in the same process returns the local object
		 * directly, and any other binder is wrapped in a proxy.
		 */
		public static IOpenOfficeListener asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			final IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			// A local object of another interface falls through to a proxy.
			if (iInterface != null && iInterface instanceof IOpenOfficeListener) {
				return (IOpenOfficeListener) iInterface;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			// Codes outside 1 to 9 fall back to the default Binder handling.
			if (code < 1 || code > 9) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			// Only codes 8 and 9 set result; every other call replies with 0, so the proxy can
			// always read one int.
			int result = 0;
			switch (code) {
				case 1:
					onStarted();
					break;
				case 2:
					onPointerChanged(data.readInt());
					break;
				case 3:
					// A presence int of 0 passes null; 1 means a FilePickerController follows.
					onFilePicked(data.readInt() != 0 ? FilePickerController.CREATOR.createFromParcel(data) : null);
					break;
				case 4:
					onMessage(data.readString());
					break;
				case 5:
					onOpen(data.readString(), data.readString());
					break;
				case 6:
					// Read in the proxy's write order: two strings, then the int, then the long.
					onDocumentEvent(data.readString(), data.readString(), data.readInt(), data.readLong());
					break;
				case 7:
					onStopped();
					break;
				case 8:
					result = getDisplayWidth();
					break;
				case 9:
					result = getDisplayHeight();
					break;
			}
			// The no-exception header comes before the result, because the proxy calls
			// readException before readInt.
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}

		private static class Proxy implements IOpenOfficeListener {
			private IBinder remote;

			Proxy(IBinder obj) {
				remote = obj;
			}

			@Override
			public IBinder asBinder() {
				// Gives the remote binder, so forwarding the proxy keeps the original reference.
				return remote;
			}

			/**
			 * Sends the call, rethrows an exception the remote side wrote into the reply and gives
			 * the int result. Both parcels go back to the pool even when transact throws.
			 */
			private int call(int code, Parcel data) throws RemoteException {
				final Parcel reply = Parcel.obtain();
				try {
					// Flags 0 makes this a blocking call; the service waits until the client's
					// handler returns.
					remote.transact(code, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					// data is recycled here, so callers hand it over and do not touch it again.
					data.recycle();
				}
			}

			private Parcel obtain() {
				final Parcel data = Parcel.obtain();
				// The token must precede the arguments for the stub's enforceInterface check.
				data.writeInterfaceToken(DESCRIPTOR);
				return data;
			}

			@Override
			public void onStarted() throws RemoteException {
				call(1, obtain());
			}

			@Override
			public void onPointerChanged(int shape) throws RemoteException {
				final Parcel data = obtain();
				data.writeInt(shape);
				call(2, data);
			}

			@Override
			public void onFilePicked(FilePickerController controller) throws RemoteException {
				final Parcel data = obtain();
				// Same presence flag the stub's case 3 tests before creating the controller from
				// the parcel.
				if (controller != null) {
					data.writeInt(1);
					controller.writeToParcel(data, 0);
				} else {
					data.writeInt(0);
				}
				call(3, data);
			}

			@Override
			public void onMessage(String message) throws RemoteException {
				final Parcel data = obtain();
				data.writeString(message);
				call(4, data);
			}

			@Override
			public void onOpen(String url, String path) throws RemoteException {
				final Parcel data = obtain();
				data.writeString(url);
				data.writeString(path);
				call(5, data);
			}

			@Override
			public void onDocumentEvent(String name, String value, int number, long time) throws RemoteException {
				final Parcel data = obtain();
				data.writeString(name);
				data.writeString(value);
				data.writeInt(number);
				data.writeLong(time);
				call(6, data);
			}

			@Override
			public void onStopped() throws RemoteException {
				call(7, obtain());
			}

			@Override
			public int getDisplayWidth() throws RemoteException {
				// The width comes back as the reply's int, written by the stub's case 8.
				return call(8, obtain());
			}

			@Override
			public int getDisplayHeight() throws RemoteException {
				return call(9, obtain());
			}
		}
	}
}
