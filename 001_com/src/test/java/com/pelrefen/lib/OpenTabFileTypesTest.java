/*
 * Checks the FileTypes lookups by path: the MIME type and icon come from the extension of the last
 * path segment, matched in any case, so a dot in a folder name such as v1.2 is ignored.
 */
package com.pelrefen.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import like.android.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** File types by path: the extension of the last segment, in any case. */
@RunWith(AppTestRunner.class)
public class OpenTabFileTypesTest {

    @Test
    public void typeAndIconComeFromTheLastSegmentsExtension() {
        assertEquals("application/vnd.oasis.opendocument.spreadsheet", FileTypes.getMimeTypeForPath("/sdcard/v1.2/Budget.ODS"));
        assertNull(FileTypes.getMimeTypeForPath("/sdcard/v1.2/README"));
        assertEquals("application/x-dif", FileTypes.getMimeTypeForPath("table.dif"));
        // A DIF table shares the spreadsheet icon, while a path without an extension, or a null
        // MIME type, falls back to the generic file icon.
        assertEquals(AppResources.DrawableRes.ods, FileTypes.getIconTypeForPath("table.dif"));
        assertEquals(AppResources.DrawableRes.ic_file, FileTypes.getIconTypeForPath("/sdcard/v1.2/README"));
        assertEquals(AppResources.DrawableRes.ic_file, FileTypes.getIconTypeForMime(null));
        // getExtension returns the extension in its original case.
        assertEquals("JPG", FileTypes.getExtension("/dcim/Photo.JPG"));
    }
}
