// Small working stand-in for the Dropbox client library (server error with its HTTP status), backed by a local folder.
package com.dropbox.client2.a;

public class g extends a_2 {
	public final int b;

	public g(int status, String message) {
		super(status + " " + message);
		b = status;
	}
}
