// Small working stand-in for the Dropbox client library (client exception), backed by a local folder.
package com.dropbox.client2.a;

public class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}

	public a_2(Throwable cause) {
		super(cause);
	}
}
