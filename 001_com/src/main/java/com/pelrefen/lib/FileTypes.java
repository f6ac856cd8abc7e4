/*
 * Maps file extensions to a MIME type string and an icon resource id, using one static table that
 * the static initializer fills when the class loads. Extension lookups lowercase the input, answer
 * "dif" and "odb" directly, then consult the table. If the table has no entry, MIME lookups fall
 * back to Android's MimeTypeMap and icon lookups fall back to the generic file icon. The path
 * helpers take the text after the last '/', then the text after the last '.' in that segment, and
 * pass it on as the extension. getIconTypeForMime goes the other way, scanning the table for a
 * matching MIME type.
 */
package com.pelrefen.lib;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps common extension to mime types and icons
 */
public class FileTypes {

    /**
     * Keyed by lowercase extension without the dot. It is written only in the static initializer,
     * so lookups can rely on the key case that getMimeType and getIconType produce.
     */
    private static Map<String, TypeInfo> types;

    /**
     * Immutable pair kept per extension: the MIME type string and the icon resource id from
     * AppResources.DrawableRes.
     */
    private static class TypeInfo {
        final String mimeType;
        final int iconType;

        TypeInfo(String mimeType, int iconType) {
            this.mimeType = mimeType;
            this.iconType = iconType;
        }
    }

    /**
     * A null argument throws NullPointerException at toLowerCase. Matching is case-insensitive
     * because the key is lowercased first, so "ODT" and "odt" give the same result. The result can
     * be null when neither the table nor MimeTypeMap knows the extension.
     */
    public static String getMimeType(String fileExtension) {
        String lowercaseExtension = fileExtension.toLowerCase();
        // These early returns give the same MIME types the table holds for "dif" and "odb", so the
        // result is identical whether or not the table is reached.
        if (lowercaseExtension.equals("dif")) {
            return "application/x-dif";
        }
        if (lowercaseExtension.equals("odb")) {
            return "application/vnd.oasis.opendocument.base";
        }

        // Only the table's lowercase keys can match here, and a hit returns the stored MIME type
        // without consulting MimeTypeMap.
        if (types.containsKey(lowercaseExtension)) {
            return types.get(lowercaseExtension).mimeType;
        } else {
            // MimeTypeMap returns null for an extension it does not know, and callers receive that
            // null unchanged.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercaseExtension);
        }
    }

    /**
     * Same lookup order as getMimeType, but the result is never null: a miss yields the generic
     * ic_file drawable. For example, "XLSX" lowercases to "xlsx" and returns the ods icon.
     */
    public static int getIconType(String fileExtension) {
        String lowercaseExtension = fileExtension.toLowerCase();
        // The ods and odb icons returned by these two checks match the table entries, so the table
        // would give the same answer.
        if (lowercaseExtension.equals("dif")) {
            return AppResources.DrawableRes.ods;
        }
        if (lowercaseExtension.equals("odb")) {
            return AppResources.DrawableRes.odb;
        }
        if (types.containsKey(lowercaseExtension)) {
            return types.get(lowercaseExtension).iconType;
        } else {
            // Unknown extensions have no MimeTypeMap-style fallback for icons; every miss shares
            // the generic icon.
            return AppResources.DrawableRes.ic_file;
        }
    }

    /**
     * Example: "docs/report.final.DOCX" gives lastPath "report.final.DOCX", the last dot selects
     * "DOCX", and getIconType returns the odt icon. A dot in a directory name is ignored because
     * the search starts after the last slash, so "a.b/readme" gets ic_file.
     */
    public static int getIconTypeForPath(String url) {
        int iconType;
        // With no slash, lastIndexOf returns -1 and substring(0) keeps the whole string, so plain
        // file names work too.
        int index = url.lastIndexOf('/');
        String lastPath = url.substring(index + 1);
        index = lastPath.lastIndexOf('.');
        // No dot in the final segment means no extension, and the generic icon is used without a
        // table lookup.
        if (index == -1) {
            iconType = AppResources.DrawableRes.ic_file;
        } else {
            iconType = getIconType(lastPath.substring(index + 1));
        }
        return iconType;
    }

    /**
     * Splits the path the same way as getIconTypeForPath but returns null when the final segment
     * has no dot. A leading dot, as in ".ods", yields the extension "ods".
     */
    public static String getMimeTypeForPath(String url) {
        String mimeType;
        int index = url.lastIndexOf('/');
        String lastPath = url.substring(index + 1);
        index = lastPath.lastIndexOf('.');
        if (index == -1) {
            mimeType = null;
        } else {
            mimeType = getMimeType(lastPath.substring(index + 1));
        }
        return mimeType;
    }

    /** Return the extension for this url, or null if none. */
    public static String getExtension(String url) {
        // Unlike the other path helpers, this keeps the extension's original case, because nothing
        // here lowercases it. Nothing is stripped after the last dot, so "a.pdf?x=1" returns
        // "pdf?x=1".
        String extension;
        int index = url.lastIndexOf('/');
        String lastPath = url.substring(index + 1);
        index = lastPath.lastIndexOf('.');
        if (index == -1) {
            extension = null;
        } else {
            extension = lastPath.substring(index + 1);
        }
        return extension;
    }

    /**
     * Linear scan over every table entry, with an exact, case-sensitive equals on the MIME string.
     * A null MIME type, or one not in the table, yields ic_file. MimeTypeMap is not consulted in
     * this direction.
     */
    public static int getIconTypeForMime(String mimeType) {
        if (mimeType != null) {
            for (Map.Entry<String, TypeInfo> entry : types.entrySet()) {
                // Several extensions share one MIME type but have different icons, such as
                // application/msword for doc (odt) and dot (ott). In those cases the icon returned
                // depends on HashMap iteration order.
                if (mimeType.equals(entry.getValue().mimeType)) {
                    return entry.getValue().iconType;
                }
            }
        }

        return AppResources.DrawableRes.ic_file;
    }

    static {
        // The static initializer runs once, before any static method here executes, so types is
        // never null inside the lookup methods.
        types = new HashMap<String, TypeInfo>();
        // Writer
        types.put("odt", new TypeInfo("application/vnd.oasis.opendocument.text", AppResources.DrawableRes.odt));
        // sxw and stw (further down) share application/vnd.sun.xml.writer but map to different
        // icons. Extension lookups tell them apart, while getIconTypeForMime cannot.
        types.put("sxw", new TypeInfo("application/vnd.sun.xml.writer", AppResources.DrawableRes.odt));
        types.put("sxg", new TypeInfo("application/vnd.sun.xml.writer.global", AppResources.DrawableRes.odt));
        types.put("sdw", new TypeInfo("application/vnd.stardivision.writer", AppResources.DrawableRes.odt));
        types.put("html", new TypeInfo("text/html", AppResources.DrawableRes.odt));
        types.put("htm", new TypeInfo("text/html", AppResources.DrawableRes.odt));
        types.put("rtf", new TypeInfo("application/rtf", AppResources.DrawableRes.odt));
        types.put("doc", new TypeInfo("application/msword", AppResources.DrawableRes.odt));
        types.put("txt", new TypeInfo("text/plain", AppResources.DrawableRes.odt));
        types.put("hwp", new TypeInfo("application/x-hwp", AppResources.DrawableRes.odt));

        // Microsoft Office Word 2007 are ODT!
        types.put("docx", new TypeInfo("application/vnd.openxmlformats-officedocument.wordprocessingml.document", AppResources.DrawableRes.odt));
        types.put("docm", new TypeInfo("application/vnd.ms-word.document.macroEnabled.12", AppResources.DrawableRes.odt));

        // The key "602" is a numeric string; lookups treat it like any other extension text.
        types.put("602", new TypeInfo("application/x-t602", AppResources.DrawableRes.odt));
        types.put("xml", new TypeInfo("text/xml", AppResources.DrawableRes.odt));
        // Templates
        types.put("ott", new TypeInfo("application/vnd.oasis.opendocument.text-template", AppResources.DrawableRes.ott));
        types.put("stw", new TypeInfo("application/vnd.sun.xml.writer", AppResources.DrawableRes.ott));

        // Microsoft Office Word Templates 2007 are OTT!
        types.put("dotx", new TypeInfo("application/vnd.openxmlformats-officedocument.wordprocessingml.template", AppResources.DrawableRes.ott));
        types.put("dotm", new TypeInfo("application/vnd.ms-word.template.macroEnabled.12", AppResources.DrawableRes.ott));
        // Shares application/msword with doc, so a MIME-based icon lookup may return either the
        // odt or the ott icon.
        types.put("dot", new TypeInfo("application/msword", AppResources.DrawableRes.ott));

        // Calc
        types.put("ods", new TypeInfo("application/vnd.oasis.opendocument.spreadsheet", AppResources.DrawableRes.ods));
        types.put("sxc", new TypeInfo("application/vnd.sun.xml.calc", AppResources.DrawableRes.ods));
        types.put("sdc", new TypeInfo("application/vnd.stardivision.calc", AppResources.DrawableRes.ods));
        // The table entry duplicates the special case at the top of getMimeType and getIconType,
        // so both paths agree on "dif".
        types.put("dif", new TypeInfo("application/x-dif", AppResources.DrawableRes.ods));

        // Microsoft Office Excel 2007 are ODS!
        types.put("xls", new TypeInfo("application/vnd.ms-excel", AppResources.DrawableRes.ods));
        types.put("xlc", new TypeInfo("application/vnd.ms-excel", AppResources.DrawableRes.ods));
        types.put("xlm", new TypeInfo("application/vnd.ms-excel", AppResources.DrawableRes.ods));
        types.put("xlw", new TypeInfo("application/vnd.ms-excel", AppResources.DrawableRes.ods));

        types.put("csv", new TypeInfo("text/csv", AppResources.DrawableRes.ods));

        types.put("dbf", new TypeInfo("application/x-dbf", AppResources.DrawableRes.ods));
        types.put("xlsb", new TypeInfo("application/vnd.ms-excel.sheet.binary.macroEnabled.12", AppResources.DrawableRes.ods));
        types.put("xlsm", new TypeInfo("application/vnd.ms-excel.sheet.macroEnabled.12", AppResources.DrawableRes.ods));
        types.put("xlsx", new TypeInfo("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", AppResources.DrawableRes.ods));
        types.put("wb2", new TypeInfo("application/x-wb2", AppResources.DrawableRes.ods));
        types.put("wk1", new TypeInfo("application/vnd.lotus-1-2-3", AppResources.DrawableRes.ods));
        types.put("wks", new TypeInfo("application/vnd.lotus-1-2-3", AppResources.DrawableRes.ods));
        types.put("123", new TypeInfo("application/vnd.lotus-1-2-3", AppResources.DrawableRes.ods));
        // slk uses application/excel, which differs from the application/vnd.ms-excel string
        // above. getIconTypeForMime treats the two strings as unrelated.
        types.put("slk", new TypeInfo("application/excel", AppResources.DrawableRes.ods));

        // Templates
        types.put("ots", new TypeInfo("application/vnd.oasis.opendocument.spreadsheet-template", AppResources.DrawableRes.ots));
        types.put("stc", new TypeInfo("application/vnd.sun.xml.calc", AppResources.DrawableRes.ots));

        // Microsoft Office Excel 2007 Template are OTS!
        types.put("xltm", new TypeInfo("application/vnd.ms-excel.template.macroEnabled.12", AppResources.DrawableRes.ots));
        types.put("xltx", new TypeInfo("application/vnd.openxmlformats-officedocument.spreadsheetml.template", AppResources.DrawableRes.ots));
        // Shares its MIME type with xls, so a reverse lookup by application/vnd.ms-excel can
        // return the ods or the ots icon.
        types.put("xlt", new TypeInfo("application/vnd.ms-excel", AppResources.DrawableRes.ots));

        // Impress
        types.put("odp", new TypeInfo("application/vnd.oasis.opendocument.presentation", AppResources.DrawableRes.odp));

        // Microsoft OfficePowerPoint 2007 are ODP!
        types.put("pptm", new TypeInfo("application/vnd.ms-powerpoint.presentation.macroEnabled.12", AppResources.DrawableRes.odp));
        types.put("pptx", new TypeInfo("application/vnd.openxmlformats-officedocument.presentationml.presentation", AppResources.DrawableRes.odp));

        types.put("cgm", new TypeInfo("image/cgm", AppResources.DrawableRes.odp));
        types.put("ppt", new TypeInfo("application/vnd.ms-powerpoint", AppResources.DrawableRes.odp));
        types.put("pps", new TypeInfo("application/vnd.ms-powerpoint", AppResources.DrawableRes.odp));
        types.put("sxi", new TypeInfo("application/vnd.sun.xml.impress", AppResources.DrawableRes.odp));
        types.put("sdd", new TypeInfo("application/vnd.stardivision.impress", AppResources.DrawableRes.odp));

        // Impress Templates
        types.put("otp", new TypeInfo("application/vnd.oasis.opendocument.presentation-template", AppResources.DrawableRes.otp));
        types.put("sti", new TypeInfo("application/vnd.sun.xml.impress", AppResources.DrawableRes.otp));

        // Microsoft Office PowerPoint Template 2007 are OTP!
        types.put("pot", new TypeInfo("application/vnd.ms-powerpoint", AppResources.DrawableRes.otp));
        types.put("potx", new TypeInfo("application/vnd.openxmlformats-officedocument.presentationml.template", AppResources.DrawableRes.otp));
        types.put("potm", new TypeInfo("application/vnd.ms-powerpoint.template.macroEnabled.12", AppResources.DrawableRes.otp));

        // Draw
        types.put("odg", new TypeInfo("application/vnd.oasis.opendocument.graphics", AppResources.DrawableRes.odg));
        types.put("sxd", new TypeInfo("application/vnd.sun.xml.draw", AppResources.DrawableRes.odg));
        types.put("sgf", new TypeInfo("application/vnd.sun.xml.draw", AppResources.DrawableRes.odg));
        types.put("sgv", new TypeInfo("application/vnd.sun.xml.draw", AppResources.DrawableRes.odg));
        // This key matches the extension only when it is lowercase. getIconTypeForMime compares
        // MIME strings with exact case, so "image/x-ms-bmp" does not find this entry.
        types.put("bmp", new TypeInfo("image/x-MS-bmp", AppResources.DrawableRes.odg));
        types.put("dxf", new TypeInfo("image/vnd.dxf", AppResources.DrawableRes.odg));
        types.put("emf", new TypeInfo("image/x-emf", AppResources.DrawableRes.odg));
        types.put("eps", new TypeInfo("image/x-eps", AppResources.DrawableRes.odg));
        types.put("gif", new TypeInfo("image/gif", AppResources.DrawableRes.odg));
        types.put("jpg", new TypeInfo("image/jpeg", AppResources.DrawableRes.odg));
        types.put("jpeg", new TypeInfo("image/jpeg", AppResources.DrawableRes.odg));
        // jpg, jpeg, jfif, jif and jpe all map to image/jpeg with the same odg icon, so the
        // reverse lookup is unambiguous for this type.
        types.put("jfif", new TypeInfo("image/jpeg", AppResources.DrawableRes.odg));
        types.put("jif", new TypeInfo("image/jpeg", AppResources.DrawableRes.odg));
        types.put("jpe", new TypeInfo("image/jpeg", AppResources.DrawableRes.odg));
        types.put("met", new TypeInfo("image/x-met", AppResources.DrawableRes.odg));
        types.put("pbm", new TypeInfo("image/x-portable-bitmap", AppResources.DrawableRes.odg));
        types.put("pcd", new TypeInfo("image/x-photo-cd", AppResources.DrawableRes.odg));
        types.put("pct", new TypeInfo("image/x-pict", AppResources.DrawableRes.odg));
        types.put("pict", new TypeInfo("image/x-pict", AppResources.DrawableRes.odg));
        types.put("pcx", new TypeInfo("image/x-pcx", AppResources.DrawableRes.odg));
        types.put("pgm", new TypeInfo("image/x-portable-graymap", AppResources.DrawableRes.odg));
        types.put("png", new TypeInfo("image/png", AppResources.DrawableRes.odg));
        types.put("ppm", new TypeInfo("image/x-portable-pixmap", AppResources.DrawableRes.odg));
        types.put("psd", new TypeInfo("image/vnd.adobe.photoshop", AppResources.DrawableRes.odg));
        types.put("ras", new TypeInfo("image/x-cmu-raster", AppResources.DrawableRes.odg));
        types.put("svm", new TypeInfo("image/x-svm", AppResources.DrawableRes.odg));
        types.put("tga", new TypeInfo("image/x-targa", AppResources.DrawableRes.odg));
        types.put("tif", new TypeInfo("image/tiff", AppResources.DrawableRes.odg));
        types.put("tiff", new TypeInfo("image/tiff", AppResources.DrawableRes.odg));
        types.put("wmf", new TypeInfo("image/x-wmf", AppResources.DrawableRes.odg));
        types.put("xbm", new TypeInfo("image/x-xbitmap", AppResources.DrawableRes.odg));
        types.put("xpm", new TypeInfo("image/x-xpixmap", AppResources.DrawableRes.odg));
        types.put("svg", new TypeInfo("image/svg+xml", AppResources.DrawableRes.odg));

        // Draw Templates
        types.put("otg", new TypeInfo("application/vnd.oasis.opendocument.graphics-template", AppResources.DrawableRes.otg));
        types.put("std", new TypeInfo("application/vnd.sun.xml.draw", AppResources.DrawableRes.otg));

        // Formula
        types.put("odf", new TypeInfo("application/vnd.oasis.opendocument.formula", AppResources.DrawableRes.odf));

        // Formula Templates
        types.put("otf", new TypeInfo("application/vnd.oasis.opendocument.formula-template", AppResources.DrawableRes.oth));

        // mml maps to the odb drawable. getIconType for "mml" therefore returns the same icon as
        // "odb".
        types.put("mml", new TypeInfo("application/mathml+xml", AppResources.DrawableRes.odb));

        // Base
        types.put("odb", new TypeInfo("application/vnd.oasis.opendocument.base", AppResources.DrawableRes.odb));

        // Database Templates
        types.put("otb", new TypeInfo("application/vnd.oasis.opendocument.base-template", AppResources.DrawableRes.oth));

        // Master Documents
        types.put("odm", new TypeInfo("application/vnd.oasis.opendocument.text-master", AppResources.DrawableRes.odm));
        // The sxm entry carries a math MIME type but the odm icon. The icon comes only from this
        // table, not from the MIME string.
        types.put("sxm", new TypeInfo("application/vnd.sun.xml.math", AppResources.DrawableRes.odm));

        // Extension
        types.put("oxt", new TypeInfo("application/vnd.openofficeorg.extension", AppResources.DrawableRes.extension));

        // pdf maps to application/x-pdf. getMimeType returns this table value and never consults
        // MimeTypeMap for "pdf".
        types.put("pdf", new TypeInfo("application/x-pdf", AppResources.DrawableRes.lc_exportdirecttopdf));
    }
}
