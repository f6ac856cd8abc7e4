// Small working stand-in for the Dropbox client library (server error with its HTTP status), backed by a local folder.
package com.dropbox.client2.exception;

public class DropboxServerException extends DropboxException {
	public final int error;

	public DropboxServerException(int status, String message) {
		super(status + " " + message);
		error = status;
	}
}
