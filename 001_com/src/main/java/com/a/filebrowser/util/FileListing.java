/*
 * Builds the entry list the loader shows for one directory. Non-hidden subdirectories come first,
 * sorted by case-insensitive name, then non-hidden regular files sorted the same way. A ".." entry
 * is put at the front whenever the directory has a parent. Names starting with "." are skipped,
 * and each of the two passes calls listFiles separately.
 */
package com.a.filebrowser.util;

import com.a.filebrowser.FileItem;
import com.pelrefen.lib.fpicker.FileEntry;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileListing {

    private static Comparator<File> byNameComparator = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            // Lowercasing changes the order: "Zeta" sorts before "alpha" by raw compareTo, since
            // 'Z' is 90 and 'a' is 97, but after it here, as "alpha" precedes "zeta".
            return file1.getName().toLowerCase().compareTo(file2.getName().toLowerCase());
        }
    };

    /**
     * Only list files (i.e., directories are ignored).
     */
    private static FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String name = file.getName();
            // isFile is false for directories and for paths that no longer exist, so those never
            // reach the file section.
            return file.isFile() && !name.startsWith(".");
        }
    };

    /**
     * Only list directories (i.e., files are ignored).
     */
    private static FileFilter directoryFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            String name = file.getName();
            return file.isDirectory() && !name.startsWith(".");
        }
    };

    public static List<FileEntry> listEntries(String path) {
        List<FileEntry> result = new ArrayList<FileEntry>();

        File dir = new File(path);
        File[] files;

        // Add directories
        files = dir.listFiles(directoryFilter);
        // listFiles returns null when the path is not a directory or cannot be read, and that
        // section is then left out.
        if (files != null) {
            Arrays.sort(files, byNameComparator);
            for (File file : files) {
                result.add(new FileItem(file));
            }
        }

        // Add files
        files = dir.listFiles(fileFilter);
        if (files != null) {
            Arrays.sort(files, byNameComparator);
            for (File file : files) {
                result.add(new FileItem(file));
            }
        }

        File parent = dir.getParentFile();
        // getParentFile is null for "/", so the root gets no ".." entry; "/sdcard" has parent "/"
        // and gets "/sdcard/..".
        if (parent != null) {
            // The entry is inserted at index 0 after both sorted passes, so it stays first, and it
            // bypasses the hidden-name filters.
            result.add(0, new FileItem(new File(dir, "..")));
        }

        return result;
    }

}
