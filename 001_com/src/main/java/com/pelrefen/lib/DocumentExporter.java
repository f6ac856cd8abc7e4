package com.pelrefen.lib;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Every method that reads the source declares IOException, so a failed check is reported
 * differently from a false canExport. resolveFileName declares no checked exception.
 */
public interface DocumentExporter {

    boolean isAvailable();

    boolean canExport(Uri source) throws IOException;

    File exportToPdf(Uri source, File targetDirectory) throws IOException;

    File exportToPdfWithProgress(Uri source,
                                 File targetDirectory,
                                 ProgressListener progressListener) throws IOException;

    /**
     * Unlike the exportToPdf methods, this takes the target file itself rather than a directory
     * and returns nothing.
     */
    void startExportWithProgress(Uri source,
                                 File targetFile,
                                 ProgressListener progressListener) throws IOException;

    String resolveFileName(Uri source, String suggestedName);
}
