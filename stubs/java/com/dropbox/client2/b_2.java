// Small working stand-in for the Dropbox client library (progress listener), backed by a local folder.
package com.dropbox.client2;

public abstract class b_2 {
	public abstract void a(long bytes, long total);
}
