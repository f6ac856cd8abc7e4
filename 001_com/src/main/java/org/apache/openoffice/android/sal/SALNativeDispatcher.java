/*
 * Handles logging, event, open-file and transfer calls through static methods. error and info
 * append "tag: msg" to one shared log file, set by setLogFile, and do nothing until that file is
 * non-null. Module-load failures passed to the two-argument error also go to analytics unless they
 * match an ignored marker. transfer copies one file to another, or extracts a zip into a
 * subdirectory named after the zip, and returns 0 or -1.
 */
package org.apache.openoffice.android.sal;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.channels.FileLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import like.android.ExtensionApplication;
import like.android.TrackingApplication;

import org.apache.openoffice.android.vcl.VCLNativeDispatcher;

public class SALNativeDispatcher {
    /** Ignored warnings when loading the libraries */
	private static final String[] ignoredLibraryMarkers = { "libupdchk.so" , "too many libraries when loading", "libgcc3_java.so", "libjava_gcc3.so" }; 
	/**
	 * Null disables file logging; shared by all log methods and guarded by the class lock through
	 * their synchronized modifier.
	 */
	private static File logFile;
	
	public static synchronized void error(final String tag, final String msg) {
		// For example "error: osl_loadModule failed with libfoo.so" yields the detail "libfoo.so".
		if(msg != null && msg.startsWith("error: osl_loadModule failed with ")) {
			final String detail = msg.substring("error: osl_loadModule failed with ".length());

			// Here empty means "do not report": the detail is blank or contains any ignored
			// marker.
			boolean empty=detail.length() == 0;
			if(!empty) {
				for(String marker : ignoredLibraryMarkers)
					if(detail.indexOf(marker)!=-1) {empty=true; break;}
			}
			
			if(!empty) {

		        // the version name of the application package if available
		        String version = "unknown";
				// If the package lookup fails, version stays "unknown" and the event is still
				// sent.
				try {
					PackageManager pm = TrackingApplication.getInstance().getPackageManager();
					PackageInfo info = pm.getPackageInfo(TrackingApplication.getInstance().getPackageName(), 0);
					version = info.versionName;
				} catch (PackageManager.NameNotFoundException e) {}

		        // do analytics reporting
				TrackingApplication.getInstance().getTracker().trackEvent("Error", version, detail, 0L);
			}
		}
		
		// Analytics runs before this check, so failures are reported even when no log file is set.
		if(logFile == null)
			return;
		
		OutputStreamWriter fileWriter;
		try {
			// Opened in append mode and closed on every call, so no handle is kept between writes.
			FileOutputStream fileOutputStream = new FileOutputStream(logFile,true);
			fileWriter = new OutputStreamWriter(fileOutputStream);
			try {
				// FileLock blocks until it gets exclusive access across processes; the
				// synchronized method keeps threads in this JVM from requesting overlapping locks,
				// which FileLock would reject.
				FileLock lock = fileOutputStream.getChannel().lock();
				try {
					fileWriter.append(tag);
					fileWriter.append(": ");
					fileWriter.append(msg);
					// No newline is added, so callers end msg with "\n" themselves.
					fileWriter.flush();
				} finally {
					lock.release();
				}
			} finally {
				fileWriter.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Writes "tag: msg: " followed by the throwable's stack trace; this variant never reports to
	 * analytics.
	 */
	public static synchronized void error(final String tag, final String msg, final Throwable e) {
		if(logFile == null)
			return;
		
		PrintWriter fileWriter;
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(logFile,true);
			fileWriter = new PrintWriter(fileOutputStream);
			try {
				FileLock lock = fileOutputStream.getChannel().lock();
				try {
					fileWriter.append(tag);
					fileWriter.append(": ");
					fileWriter.append(msg);
					fileWriter.append(": ");
					e.printStackTrace(fileWriter);
					fileWriter.flush();
				} finally {
					lock.release();
				}
			} finally {
				fileWriter.close();
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}	
	}

	public static synchronized void info(final String tag, final String msg) {
		if(logFile == null)
			return;

		
		OutputStreamWriter fileWriter;
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(logFile,true);
			fileWriter = new OutputStreamWriter(fileOutputStream);
			try {
				FileLock lock = fileOutputStream.getChannel().lock();
				try {
					fileWriter.append(tag);
					fileWriter.append(": ");
					fileWriter.append(msg);
					fileWriter.flush();
				} finally {
					lock.release();
				}
			} finally {
				fileWriter.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Forwards the event name with null args and zero number and time.
	 */
	public static void notifyEvent(final String event) {
		VCLNativeDispatcher.notifyEvent(event, null, 0, 0L);
	}

	/** Called to handle an open file request */
	public static void open(String url, String path) {
		info("openoffice/sal", "open:" + url + ": " +path +"\n");
		// The request is logged first, then passed to the service with the same url and path.
		ExtensionApplication.getInstance2().getService().notifyEvent(url, path);
	}
	
	/** Called to set a logFile to write errors and debugging information to */
	public static synchronized void setLogFile(File logFile) {
		SALNativeDispatcher.logFile = logFile;
	}

	/** Copies a file source to dest, or extracts a zip source into dest; returns 0, or -1 on failure */
	public static int transfer(String source, String dest) {
		info("openoffice/sal", "transfer " + source + " to " + dest +"\n");
		
		try {
			// we are called with the source file and the dest file (not directory!) name
			Uri sourceUri = Uri.parse(source);
			Uri destUri = Uri.parse(dest);

			// Plain copy: dest names a file and is truncated or created; the destination is opened
			// before the source.
			if("file".equals(sourceUri.getScheme()) && "file".equals(destUri.getScheme())) {
				FileInputStream in;
				try {
					FileOutputStream out = new FileOutputStream(destUri.getPath());
					try {
						in = new FileInputStream(sourceUri.getPath());
						try {		
							byte buff[] = new byte[10240];
							int l;
							while((l=in.read(buff))!=-1)
								out.write(buff, 0, l);
							out.flush();
						} finally {
							in.close();
						}
					} finally {
						out.close();
					}
					// Any failure, including a missing source, returns -1 from the catch below.
					return 0;
				} catch (Throwable e) {
					return -1;
				}
			}
			// we are called with the zip file source and a dest directory (not file!)
			else if("vnd.sun.star.zip".equals(sourceUri.getScheme()) && "file".equals(destUri.getScheme())) {
				// the scheme specific part starts with "//" followed by the file uri of the zip
				Uri uri = Uri.parse(sourceUri.getSchemeSpecificPart().substring("//".length()));
				
				if(!"file".equals(uri.getScheme())) {
					error("openoffice/sal", "invalid sip uri: " + uri + "\n");
					return -1;
				}

				// The zipfile to extract
				File zipfile = new File(uri.getPath());
				info("openoffice/sal", "zip path: " + uri + "\n");

				// The destination directory
				File destination = new File(destUri.getPath() +"/" + zipfile.getName());
				destination.mkdirs();
				
				ZipInputStream zin;
				byte buff[] = new byte[256*1024];
				try {
					zin = new ZipInputStream(new FileInputStream(zipfile));
					try {
					    // Canonical paths resolve "..", so an entry such as "../x" lands outside
					    // and aborts the whole extraction with -1; entries already written stay on
					    // disk.
					    String destinationPath = destination.getCanonicalPath();
					    ZipEntry ze = null;
					    while ((ze = zin.getNextEntry()) != null) {
					    	File sub = new File(destination, ze.getName());
					    	String subPath = sub.getCanonicalPath();
					    	// Adding the separator keeps a sibling like "/data/ext/a.zip2/f" from
					    	// passing the prefix test.
					    	if (!subPath.equals(destinationPath) && !subPath.startsWith(destinationPath + File.separator)) {
					    		throw new IOException("zip entry outside of destination: " + ze.getName());
					    	}
					        if (ze.isDirectory()) {
					            sub.mkdirs();
					        } else {
					        	// make sure the directory exists
					            sub.getParentFile().mkdirs();
					            // Unzip the file ...
					            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(sub));
					            try {
						            int l;
						            // read returns -1 at the end of the current entry, so this
						            // loop writes only that entry.
						            while((l = zin.read(buff)) != -1) {
						            	out.write(buff, 0 , l);
						            	out.flush();
						            }
					            } finally {
					            	out.close();
					            }
					        }
					    }
					} finally {
						zin.close();
					}
				} catch(Throwable t) {
					return -1;
				}
			}
		} catch (Throwable t) {
			return -1;
		}
		// Also reached when the schemes match neither branch; nothing is transferred but 0 is
		// returned.
		return 0;
	}
}
