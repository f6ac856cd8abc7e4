/*
 * Defines the calls a client makes on an office service over Binder and provides both ends. A
 * client turns the service's IBinder into an IOpenOffice through asInterface. Each proxy method
 * then writes the interface token and its arguments into a parcel and transacts it with its fixed
 * code. The service's Stub subclass receives it in onTransact, reads the arguments back in the
 * same order, calls its own implementation and answers with an int reply, and openDocument passes
 * an IOpenOfficeListener binder along so the service can report back.
 */
package org.apache.openoffice.android;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pelrefen.lib.fpicker.FilePickerController;

import like.android.Settings;

/**
 * Binder interface of an office service. Stub and proxy must agree on the descriptor string and on
 * the codes, 1 to 17 in declaration order.
 */
public interface IOpenOffice extends IInterface {

	public boolean isReady() throws RemoteException;

	public int getProcessId() throws RemoteException;

	public void openDocument(Uri uri, boolean readOnly, Settings settings, IOpenOfficeListener listener)
			throws RemoteException;

	public void setFocusOnCurrent() throws RemoteException;

	public void save() throws RemoteException;

	public void queryDispatch(String command) throws RemoteException;

	public void export(String url, String filterName) throws RemoteException;

	public void postPageCount() throws RemoteException;

	public void setFilePicker(FilePickerController picker) throws RemoteException;

	public void keyEvent(int keyCode, boolean down, int modifiers) throws RemoteException;

	public void setScale(float scale) throws RemoteException;

	public void motionEvent(int x, int y) throws RemoteException;

	public void moveVisArea(int x, int y, int dx, int dy) throws RemoteException;

	public void buttonEvent(int button, boolean down, int modifiers, long delay) throws RemoteException;

	public void commitText(String text, int newCursorPosition) throws RemoteException;

	public void setComposingText(String text, int newCursorPosition) throws RemoteException;

	public void quit() throws RemoteException;

	public static abstract class Stub extends Binder implements IOpenOffice {
		/**
		 * The proxy writes this as the interface token of every call, the stub checks it, and it
		 * is the answer to INTERFACE_TRANSACTION.
		 */
		static final String DESCRIPTOR = "org.apache.openoffice.android.IOpenOffice";

		public Stub() {
			// Registering this object under the descriptor is what lets queryLocalInterface find
			// it in the same process.
			attachInterface(this, DESCRIPTOR);
		}

		/**
		 * A null binder gives null. A binder in the same process returns the local object
		 * directly, and any other binder is wrapped in a proxy.
		 */
		public static IOpenOffice asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			final IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			// A local object that is not an IOpenOffice falls through to a proxy.
			if (iInterface != null && iInterface instanceof IOpenOffice) {
				return (IOpenOffice) iInterface;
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
			// Codes outside 1 to 17 go to the default Binder handling, which answers the
			// framework's own codes and returns false for the rest.
			if (code < 1 || code > 17) {
				return super.onTransact(code, data, reply, flags);
			}
			// enforceInterface throws SecurityException when the caller's token is not this
			// descriptor.
			data.enforceInterface(DESCRIPTOR);
			// Void methods leave result at 0, so every reply carries one int and the proxy's
			// readInt always has a value.
			int result = 0;
			switch (code) {
				case 1:
					// The boolean travels as 1 or 0; the proxy turns any nonzero value back into
					// true.
					result = isReady() ? 1 : 0;
					break;
				case 2:
					result = getProcessId();
					break;
				case 3:
					// Reads in proxy write order; a presence flag of 0 passes null.
					openDocument(data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null, data.readInt() != 0,
							data.readInt() != 0 ? Settings.CREATOR.createFromParcel(data) : null,
							IOpenOfficeListener.Stub.asInterface(data.readStrongBinder()));
					break;
				case 4:
					setFocusOnCurrent();
					break;
				case 5:
					save();
					break;
				case 6:
					queryDispatch(data.readString());
					break;
				case 7:
					export(data.readString(), data.readString());
					break;
				case 8:
					postPageCount();
					break;
				case 9:
					setFilePicker(data.readInt() != 0 ? FilePickerController.CREATOR.createFromParcel(data) : null);
					break;
				case 10:
					// Arguments are read in exactly the proxy's write order: keyCode, the down
					// flag as an int, then modifiers.
					keyEvent(data.readInt(), data.readInt() != 0, data.readInt());
					break;
				case 11:
					setScale(data.readFloat());
					break;
				case 12:
					motionEvent(data.readInt(), data.readInt());
					break;
				case 13:
					moveVisArea(data.readInt(), data.readInt(), data.readInt(), data.readInt());
					break;
				case 14:
					// The delay is read last as a long, matching the proxy's writeLong after the
					// three ints.
					buttonEvent(data.readInt(), data.readInt() != 0, data.readInt(), data.readLong());
					break;
				case 15:
					commitText(data.readString(), data.readInt());
					break;
				case 16:
					setComposingText(data.readString(), data.readInt());
					break;
				case 17:
					quit();
					break;
			}
			// The no-exception header comes before the result, because the proxy calls
			// readException before readInt.
			reply.writeNoException();
			reply.writeInt(result);
			return true;
		}

		private static class Proxy implements IOpenOffice {
			private IBinder remote;

			Proxy(IBinder obj) {
				remote = obj;
			}

			@Override
			public IBinder asBinder() {
				// Gives the remote binder, so passing a proxy on hands over the original service
				// reference.
				return remote;
			}

			/**
			 * Sends the call, rethrows an exception the remote side wrote into the reply and gives
			 * the int result. Both parcels go back to the pool even when transact throws.
			 */
			private int call(int code, Parcel data) throws RemoteException {
				final Parcel reply = Parcel.obtain();
				try {
					// Flags 0 makes the call synchronous: transact blocks until the service's
					// onTransact returns.
					remote.transact(code, data, reply, 0);
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					// The caller's data parcel is recycled too, so it must not be used after call.
					data.recycle();
				}
			}

			private Parcel obtain() {
				final Parcel data = Parcel.obtain();
				// The token goes first, ahead of any argument, so the stub's enforceInterface can
				// check it.
				data.writeInterfaceToken(DESCRIPTOR);
				return data;
			}

			/**
			 * Writes a presence int before the object: 1 followed by the object's own fields, or
			 * just 0 for null, matching the stub's readInt test.
			 */
			private static void writeParcelable(Parcel data, android.os.Parcelable value) {
				if (value != null) {
					data.writeInt(1);
					value.writeToParcel(data, 0);
				} else {
					data.writeInt(0);
				}
			}

			@Override
			public boolean isReady() throws RemoteException {
				return call(1, obtain()) != 0;
			}

			@Override
			public int getProcessId() throws RemoteException {
				return call(2, obtain());
			}

			@Override
			public void openDocument(Uri uri, boolean readOnly, Settings settings, IOpenOfficeListener listener)
					throws RemoteException {
				final Parcel data = obtain();
				writeParcelable(data, uri);
				data.writeInt(readOnly ? 1 : 0);
				writeParcelable(data, settings);
				// The listener travels as its binder. The stub wraps it with
				// IOpenOfficeListener.Stub.asInterface, so the service gets a proxy, or the same
				// object within one process, and null stays null.
				data.writeStrongBinder(listener != null ? listener.asBinder() : null);
				call(3, data);
			}

			@Override
			public void setFocusOnCurrent() throws RemoteException {
				call(4, obtain());
			}

			@Override
			public void save() throws RemoteException {
				call(5, obtain());
			}

			@Override
			public void queryDispatch(String command) throws RemoteException {
				final Parcel data = obtain();
				data.writeString(command);
				call(6, data);
			}

			@Override
			public void export(String url, String filterName) throws RemoteException {
				final Parcel data = obtain();
				data.writeString(url);
				data.writeString(filterName);
				call(7, data);
			}

			@Override
			public void postPageCount() throws RemoteException {
				call(8, obtain());
			}

			@Override
			public void setFilePicker(FilePickerController picker) throws RemoteException {
				final Parcel data = obtain();
				// The picker uses the same presence flag as the Uri and Settings.
				writeParcelable(data, picker);
				call(9, data);
			}

			@Override
			public void keyEvent(int keyCode, boolean down, int modifiers) throws RemoteException {
				final Parcel data = obtain();
				data.writeInt(keyCode);
				data.writeInt(down ? 1 : 0);
				data.writeInt(modifiers);
				call(10, data);
			}

			@Override
			public void setScale(float scale) throws RemoteException {
				final Parcel data = obtain();
				// The scale travels as a float, read back by readFloat in case 11.
				data.writeFloat(scale);
				call(11, data);
			}

			@Override
			public void motionEvent(int x, int y) throws RemoteException {
				final Parcel data = obtain();
				data.writeInt(x);
				data.writeInt(y);
				call(12, data);
			}

			@Override
			public void moveVisArea(int x, int y, int dx, int dy) throws RemoteException {
				final Parcel data = obtain();
				data.writeInt(x);
				data.writeInt(y);
				data.writeInt(dx);
				data.writeInt(dy);
				call(13, data);
			}

			@Override
			public void buttonEvent(int button, boolean down, int modifiers, long delay) throws RemoteException {
				final Parcel data = obtain();
				data.writeInt(button);
				data.writeInt(down ? 1 : 0);
				data.writeInt(modifiers);
				data.writeLong(delay);
				call(14, data);
			}

			@Override
			public void commitText(String text, int newCursorPosition) throws RemoteException {
				final Parcel data = obtain();
				data.writeString(text);
				data.writeInt(newCursorPosition);
				call(15, data);
			}

			@Override
			public void setComposingText(String text, int newCursorPosition) throws RemoteException {
				final Parcel data = obtain();
				data.writeString(text);
				data.writeInt(newCursorPosition);
				call(16, data);
			}

			@Override
			public void quit() throws RemoteException {
				call(17, obtain());
			}
		}
	}
}
