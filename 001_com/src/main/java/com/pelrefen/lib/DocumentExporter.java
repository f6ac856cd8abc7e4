package com.pelrefen.lib;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Every method that reads the source declares IOException, so a failed check is reported
 * differently from a false exists. resolveSourceName declares no checked exception.
 */
public interface DocumentExporter {

    boolean isAvailable();

    boolean exists(Uri source) throws IOException;

    File createLocalFile(Uri source, File targetDirectory) throws IOException;

    File downloadLocalCopy(Uri source,
                           File targetDirectory,
                           ProgressListener progressListener) throws IOException;

    /**
     * Unlike createLocalFile and downloadLocalCopy, this takes the local file itself rather than a directory
     * and returns nothing.
     */
    void uploadLocalCopy(Uri uri,
                         File localFile,
                         ProgressListener progressListener) throws IOException;

    String resolveSourceName(Uri source, String fallback);
}
