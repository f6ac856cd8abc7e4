// Small working stand-in for the Dropbox client library (the API client), backed by a local folder.
package com.dropbox.client2;

import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.android.AndroidAuthSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "server" is the folder named by the system property "dropbox.root" (default
 * <java.io.tmpdir>/dropbox). Each account is a subfolder named by its id; its token is "local:"+id.
 */
public class DropboxAPI<S extends AndroidAuthSession> {

	/** Account info. */
	public static class Account {
		public String email;
	}

	/** Metadata of a file or folder. */
	public static class Entry {
		public boolean isDir;
		public String path;
		public String mimeType;
		public boolean isDeleted;
		public List<Entry> contents;

		public String fileName() {
			return path.substring(path.lastIndexOf('/') + 1);
		}
	}

	/** Stream of a file's bytes. */
	public static class DropboxInputStream extends FilterInputStream {
		DropboxInputStream(InputStream in) {
			super(in);
		}
	}

	private final S session;

	public DropboxAPI(S session) {
		this.session = session;
	}

	public S getSession() {
		return session;
	}

	/** Creates the account's folder and returns its token. */
	public static String signIn(String id) {
		new File(root(), id).mkdirs();
		return "local:" + id;
	}

	private static File root() {
		return new File(System.getProperty("dropbox.root",
				new File(System.getProperty("java.io.tmpdir"), "dropbox").getPath()));
	}

	/** The account folder of the session's token; a bad, unknown or empty token is a 401. */
	private File home() throws DropboxServerException {
		String token = session.getOAuth2AccessToken();
		String id = token != null && token.startsWith("local:") ? token.substring(6) : "";
		File dir = new File(root(), id);
		if (id.isEmpty() || id.contains("/") || id.equals(".") || id.equals("..") || !dir.isDirectory()) {
			throw new DropboxServerException(401, "invalid access token");
		}
		return dir;
	}

	/** "" and "/" are the root; "." and ".." segments are refused with 400. */
	private static String norm(String path) throws DropboxServerException {
		StringBuilder sb = new StringBuilder();
		for (String s : (path == null ? "" : path).split("/")) {
			if (s.equals(".") || s.equals("..")) {
				throw new DropboxServerException(400, "invalid path: " + path);
			}
			if (!s.isEmpty()) {
				sb.append('/').append(s);
			}
		}
		return sb.length() == 0 ? "/" : sb.toString();
	}

	private static Entry entry(File f, String path) {
		Entry x = new Entry();
		x.isDir = f.isDirectory();
		x.path = path;
		String mime = URLConnection.guessContentTypeFromName(x.fileName());
		x.mimeType = x.isDir ? null : mime != null ? mime : "application/octet-stream";
		return x;
	}

	public Account accountInfo() throws DropboxException {
		Account x = new Account();
		x.email = home().getName();
		return x;
	}

	/** Metadata of path; with list, also its children sorted by name. */
	public Entry metadata(String path, int fileLimit, String hash, boolean list, String rev) throws DropboxException {
		// fileLimit, hash and rev are ignored, so a folder of any size is listed in full and never
		// answered with 304. The library's client refuses folders with more than fileLimit entries
		// and answers an unchanged hash with 304 Not Modified.
		String p = norm(path);
		File f = new File(home(), p);
		if (!f.exists()) {
			throw new DropboxServerException(404, "not found: " + p);
		}
		Entry x = entry(f, p);
		if (list) {
			x.contents = new ArrayList<Entry>();
			String[] names = x.isDir ? f.list() : new String[0];
			Arrays.sort(names);
			for (String name : names) {
				x.contents.add(entry(new File(f, name), (p.equals("/") ? "" : p) + "/" + name));
			}
		}
		return x;
	}

	/** Downloads a file. */
	public DropboxInputStream getFileStream(String path, String rev) throws DropboxException {
		// rev is ignored and the current file is always read; the library's client fetches the
		// named revision when rev is not null.
		File f = new File(home(), norm(path));
		if (!f.isFile()) {
			throw new DropboxServerException(404, "not found: " + path);
		}
		try {
			return new DropboxInputStream(new FileInputStream(f));
		} catch (IOException ex) {
			throw new DropboxException(ex);
		}
	}

	/** Uploads exactly length bytes, replacing any file there and creating parent folders. */
	public Entry putFileOverwrite(String path, InputStream in, long length, ProgressListener listener) throws DropboxException {
		String p = norm(path);
		File f = new File(home(), p);
		if (f.isDirectory()) {
			throw new DropboxServerException(409, "is a folder: " + p);
		}
		f.getParentFile().mkdirs();
		File part = new File(f.getParentFile(), "." + f.getName() + ".part");
		try {
			try (OutputStream out = new FileOutputStream(part)) {
				byte[] buffer = new byte[8192];
				long done = 0;
				while (done < length) {
					int n = in.read(buffer, 0, (int) Math.min(buffer.length, length - done));
					if (n < 0) {
						throw new IOException("stream ended after " + done + " of " + length + " bytes");
					}
					out.write(buffer, 0, n);
					done += n;
					if (listener != null) {
						listener.onProgress(done, length);
					}
				}
			}
			Files.move(part.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			part.delete();
			throw new DropboxException(ex);
		}
		return entry(f, p);
	}
}
