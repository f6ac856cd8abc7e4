/*
 * Wraps a File as a picker entry, computing its Uri, name, directory flag and MIME type from the
 * file on each call.
 */
package com.a.filebrowser;

import android.net.Uri;

import com.pelrefen.lib.FileTypes;
import com.pelrefen.lib.fpicker.FileEntry;

import java.io.File;

/**
 * A file picker entry backed by a java.io.File
 */
public class FileItem implements FileEntry {
    private final File file;

    public FileItem(File file) {
        this.file = file;
    }

    @Override
    public Uri getUri() {
        return Uri.fromFile(file);
    }

    @Override
    public boolean isDirectory() {
        //noinspection ConstantConditions
        return file.isDirectory() || file.getAbsolutePath().equals("/");
    }

    @Override
    public String getName() {
        return file.getName();
    }

    @Override
    public String getMimeType() {
        // The MIME type is looked up from the absolute path through FileTypes.
        return FileTypes.getMimeTypeForPath(file.getAbsolutePath());
    }
}
