// Small working stand-in for the Dropbox client library (app key pair), backed by a local folder.
package com.dropbox.client2.c;

public class c {
	final String key;
	final String secret;

	public c(String key, String secret) {
		this.key = key;
		this.secret = secret;
	}
}
