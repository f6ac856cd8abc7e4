// Small working stand-in for the Dropbox client library (the API client), backed by a local folder.
package com.dropbox.client2;

import com.dropbox.client2.a.g;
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
public class a_2<S extends AndroidAuthSession> {

	/** Account info. */
	public static class a_3 {
		public String c;
	}

	/** Metadata of a file or folder. */
	public static class e {
		public boolean d;
		public String g;
		public String k;
		public boolean n;
		public List<e> o;

		public String a() {
			return g.substring(g.lastIndexOf('/') + 1);
		}
	}

	/** Stream of a file's bytes. */
	public static class d extends FilterInputStream {
		d(InputStream in) {
			super(in);
		}
	}

	private final S session;

	public a_2(S session) {
		this.session = session;
	}

	public S a() {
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
	private File home() throws g {
		String token = session.getOAuth2AccessToken();
		String id = token != null && token.startsWith("local:") ? token.substring(6) : "";
		File dir = new File(root(), id);
		if (id.isEmpty() || id.contains("/") || id.equals(".") || id.equals("..") || !dir.isDirectory()) {
			throw new g(401, "invalid access token");
		}
		return dir;
	}

	/** "" and "/" are the root; "." and ".." segments are refused with 400. */
	private static String norm(String path) throws g {
		StringBuilder sb = new StringBuilder();
		for (String s : (path == null ? "" : path).split("/")) {
			if (s.equals(".") || s.equals("..")) {
				throw new g(400, "invalid path: " + path);
			}
			if (!s.isEmpty()) {
				sb.append('/').append(s);
			}
		}
		return sb.length() == 0 ? "/" : sb.toString();
	}

	private static e entry(File f, String path) {
		e x = new e();
		x.d = f.isDirectory();
		x.g = path;
		String mime = URLConnection.guessContentTypeFromName(x.a());
		x.k = x.d ? null : mime != null ? mime : "application/octet-stream";
		return x;
	}

	public a_3 b() throws com.dropbox.client2.a.a_2 {
		a_3 x = new a_3();
		x.c = home().getName();
		return x;
	}

	/** Metadata of path; with list, also its children sorted by name. */
	public e a(String path, int fileLimit, String hash, boolean list, String rev) throws com.dropbox.client2.a.a_2 {
		String p = norm(path);
		File f = new File(home(), p);
		if (!f.exists()) {
			throw new g(404, "not found: " + p);
		}
		e x = entry(f, p);
		if (list) {
			x.o = new ArrayList<e>();
			String[] names = x.d ? f.list() : new String[0];
			Arrays.sort(names);
			for (String name : names) {
				x.o.add(entry(new File(f, name), (p.equals("/") ? "" : p) + "/" + name));
			}
		}
		return x;
	}

	/** Downloads a file. */
	public d a(String path, String rev) throws com.dropbox.client2.a.a_2 {
		File f = new File(home(), norm(path));
		if (!f.isFile()) {
			throw new g(404, "not found: " + path);
		}
		try {
			return new d(new FileInputStream(f));
		} catch (IOException ex) {
			throw new com.dropbox.client2.a.a_2(ex);
		}
	}

	/** Uploads exactly length bytes, replacing any file there and creating parent folders. */
	public e a(String path, InputStream in, long length, b_2 listener) throws com.dropbox.client2.a.a_2 {
		String p = norm(path);
		File f = new File(home(), p);
		if (f.isDirectory()) {
			throw new g(409, "is a folder: " + p);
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
						listener.a(done, length);
					}
				}
			}
			Files.move(part.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException ex) {
			part.delete();
			throw new com.dropbox.client2.a.a_2(ex);
		}
		return entry(f, p);
	}
}
