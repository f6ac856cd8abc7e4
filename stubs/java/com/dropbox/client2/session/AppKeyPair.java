// Small working stand-in for the Dropbox client library (app key pair), backed by a local folder.
package com.dropbox.client2.session;

public class AppKeyPair {
	/**
	 * Package-private here; the library's key and secret fields are public.
	 */
	final String key;
	final String secret;

	public AppKeyPair(String key, String secret) {
		this.key = key;
		this.secret = secret;
	}
}
